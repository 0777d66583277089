/*
 * All three fields may be null, including the answers list.
 */
package com.quarevio.app.domain.home.model

data class Survey(
    val answers: List<Answer>?,
    val order: Order?,
    val rateApp: Boolean?
)
