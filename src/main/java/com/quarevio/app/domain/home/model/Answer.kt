package com.quarevio.app.domain.home.model

/**
 * One answer option with nullable fields; isSelected defaults to false.
 */
data class Answer(
    val active: Boolean?,
    val answer: String?,
    val comment: Boolean?,
    val surveyAnswerId: Int?,
    val isSelected: Boolean? = false
)
