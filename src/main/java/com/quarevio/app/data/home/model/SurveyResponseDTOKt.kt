/*
 * Converts a SurveyResponseDTO into a domain Survey, mapping each answer and the order, and
 * passing nulls through unchanged.
 */
package com.quarevio.app.data.home.model

import com.quarevio.app.domain.home.model.Survey

fun SurveyResponseDTO.toDomain() =
    Survey(
        answers = answers?.map { it.toDomain() },
        order = order?.toDomain(),
        rateApp = rateApp,
    )
