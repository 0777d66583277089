package com.quarevio.app.ui.mi_quarevio_nav

import com.quarevio.app.domain.home.model.NotificationCounter
import com.quarevio.app.domain.mi_quarevio_nav.model.AccountInfo
import com.quarevio.app.domain.mi_quarevio_nav.model.CustomerSuscriptions

/**
 * Every field has a default, so MiQuarevioUIState() is the starting state. Nullable fields stay
 * null until their data is set.
 */
data class MiQuarevioUIState(
    val isLoading: Boolean = false,
    val anyError: String? = null,
    val planClienteId: Int? = null,
    val accountInfo: AccountInfo? =null,
    val isGpsDisabled: Boolean? = false ,
    val showIfGpsIsDisabled: Boolean? = false,
    val customerSuscriptions: CustomerSuscriptions? = null,
    val notificationCounter: NotificationCounter? = null,
    val not: String? = null,
    val showMemberships: Boolean = false,
    val showSuscriptions: Boolean = false,
)
