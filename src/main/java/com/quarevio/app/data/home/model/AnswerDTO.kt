/*
 * Holds one survey answer parsed from JSON; any of its four capitalized keys may be absent or
 * null.
 */
package com.quarevio.app.data.home.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class AnswerDTO(
    @Json(name = "Active") val active: Boolean?,
    @Json(name = "Answer") val answer: String?,
    @Json(name = "Comment") val comment: Boolean?,
    @Json(name = "SurveyAnswerId") val surveyAnswerId: Int?
)
