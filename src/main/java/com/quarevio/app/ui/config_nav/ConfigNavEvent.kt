/*
 * Models the actions on a configuration navigation screen as a sealed hierarchy, so a `when` over
 * it can cover every case; actions without data are singleton objects, while show/hide actions are
 * data classes carrying one Boolean.
 */
package com.quarevio.app.ui.config_nav

sealed class ConfigNavEvent{
    object  OnOpenQuarevioWeb: ConfigNavEvent()
    object  OnOpenTermsClick:ConfigNavEvent()

    object OnSendEmailClick:ConfigNavEvent()
    object OnSendWhatAppMessageClick:ConfigNavEvent()

    /**
     * Each Boolean here carries the requested visibility, true to show and false to hide, so one
     * event covers both directions.
     */
    data class OnShowDeleteBottomSheet(val showBottomSheet: Boolean):ConfigNavEvent()
    data class OnShowDeleteAccountAlert(val showDialog: Boolean):ConfigNavEvent()
    data class OnShowConfirmWhatsappAlert(val showDialog: Boolean):ConfigNavEvent()

    data class OnGeolocationChange(val showBottomSheet: Boolean):ConfigNavEvent()
    data class OnRecommendNearestDriveChange(val showBottomSheet: Boolean):ConfigNavEvent()

    data class OnShowSettingGeolocationAlert(val showDialog: Boolean):ConfigNavEvent()
    object OnSettingGeolocationClick:ConfigNavEvent()

    object OnCallClick:ConfigNavEvent()
}
