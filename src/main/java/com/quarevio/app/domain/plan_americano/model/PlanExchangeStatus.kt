/*
 * Groups the PlanExchangeDetail entries with the next available exchange, which is kept as a
 * String.
 */
package com.quarevio.app.domain.plan_americano.model

data class PlanExchangeStatus(
    val planExchangeDetails: List<PlanExchangeDetail>,
    val nextExchangeAvailable: String
)
