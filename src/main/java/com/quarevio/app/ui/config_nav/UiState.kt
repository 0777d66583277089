/*
 * Immutable screen state holding a visibility flag, an optional ConfigInfo, five alert or
 * bottom-sheet flags and three toggle flags. As a data class, it is compared by value and changed
 * with copy().
 */
package com.quarevio.app.ui.config_nav

import com.quarevio.app.domain.config_nav.model.ConfigInfo
import com.quarevio.app.ui.base.BaseStateViewModel

/**
 * Every flag except isVisible starts false, and configInfo starts null.
 */
data class UiState(
    override val isVisible: Boolean = true,
    val configInfo: ConfigInfo? = null,
    val isShowConfirmWhatsappAlert: Boolean = false,
    val isShowSettingGeolocationAlert: Boolean = false,
    val isShowDrivesNearbyAlert: Boolean = false,
    val isShowDeleteAccountAlert: Boolean = false,
    val isShowDeleteBottomSheet: Boolean = false,
    val isNotificationPushEnable: Boolean = false,
    val isMessageGeolocationEnable: Boolean = false,
    val isRecommendNearestDriveEnable: Boolean = false,
) : BaseStateViewModel.UiState
