/*
 * Pairs acquired plans with available plans; either list may be null.
 */
package com.quarevio.app.domain.mi_quarevio_nav.model

data class CustomerSuscriptions(
    val acquiredPlans: List<AcquiredPlan>?,
    val availablePlans: List<AvailablePlan>?
)
