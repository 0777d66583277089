/*
 * Holds the parsed survey payload: a list of answers, the related order and a rateApp flag, each
 * of which may be null.
 */
package com.quarevio.app.data.home.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class SurveyResponseDTO(
    @Json(name = "Answers")
    val answers: List<AnswerDTO>?,
    @Json(name = "Order")
    val order: OrderDTO?,
    @Json(name = "rateApp")
    val rateApp: Boolean?,
)
