/*
 * Holds the survey answer sent for an order. Each property maps to the capitalised JSON key in its
 * @Json annotation and may be null.
 */
package com.quarevio.app.data.home.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class SurveyRequestDTO(
    @Json(name = "OrderId")
    val orderId: Int?,
    @Json(name = "SurveyAnswerId")
    val surveyAnswerId: Int?,
    @Json(name = "SurveyComment")
    val surveyComment: String?,
    @Json(name = "SurveyResponse")
    val surveyResponse: Boolean?,
    @Json(name = "SurveyStatusId")
    val surveyStatusId: Int?
)
