/*
 * Converts AnswerDTO to a domain Answer, passing its fields through in order, with nulls
 * unchanged.
 */
package com.quarevio.app.data.home.model

import com.quarevio.app.domain.home.model.Answer

fun AnswerDTO.toDomain(): Answer {
    return Answer(active, answer, comment, surveyAnswerId)
}
