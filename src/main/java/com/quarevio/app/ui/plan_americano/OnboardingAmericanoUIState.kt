package com.quarevio.app.ui.plan_americano

import com.quarevio.app.domain.mi_quarevio_nav.model.AvailablePlan

/**
 * args is null until a plan has been set; txtFieldName starts empty.
 */
data class OnboardingAmericanoUIState(
    val txtFieldName: String = "",  // Name text field input
    val args: AvailablePlan? = null // Plan selection arguments
)
