/*
 * Immutable screen state for the home navigation view, implementing the base view model's UiState
 * contract.
 */
package com.quarevio.app.ui.home_nav

import com.quarevio.app.domain.home.model.Shortcuts
import com.quarevio.app.ui.base.BaseStateViewModel

/**
 * Defaults give a visible screen with the button enabled, no shortcuts and both order flags false.
 */
data class UiState(
    override val isVisible: Boolean = true,
    val shorcutsList: List<Shortcuts> = emptyList(),
    val isOrderAutomaticallyEnable: Boolean = false,
    val buttonEnabled : Boolean = true,
    val isOrderSaved: Boolean = false,
) : BaseStateViewModel.UiState
