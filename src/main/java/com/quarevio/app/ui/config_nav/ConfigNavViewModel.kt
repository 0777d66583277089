/*
 * Backs a settings screen: it loads two stored switch preferences and remote contact info into
 * UiState, and turns each ConfigNavEvent from the view into a state change, a navigation event or
 * an external intent. The view sends everything through onEvent, which routes to one private
 * handler per event. Dialog and bottom-sheet visibility live only in UiState, while switch changes
 * are written to UiState and to the repository. The contact intents read configInfo from UiState,
 * so they do nothing until the remote load has succeeded.
 */
package com.quarevio.app.ui.config_nav

import android.content.Context
import android.content.Intent
import android.net.Uri
import android.provider.Settings
import androidx.lifecycle.viewModelScope
import com.quarevio.app.SuperApp
import com.quarevio.app.core.network.DataResult
import com.quarevio.app.domain.config_nav.ConfigNavRepository
import com.quarevio.app.ui.base.BaseStateViewModel
import com.quarevio.app.ui.base.BaseStateViewModel.FetchState
import com.quarevio.app.ui.config_nav.ConfigNavEvent.*
import dagger.hilt.android.lifecycle.HiltViewModel
import dagger.hilt.android.qualifiers.ApplicationContext
import javax.inject.Inject
import kotlinx.coroutines.launch

/**
 * The injected context is cast to SuperApp for the base class, so this throws a ClassCastException
 * if the application is of any other type.
 */
@HiltViewModel
class ConfigNavViewModel @Inject constructor(
    private val configNavRepository: ConfigNavRepository,
    @ApplicationContext private val applicationContext: Context
) : BaseStateViewModel<UiState, NavigationEvent>(
    initialUiState = UiState(),
    application = applicationContext as SuperApp
) {

    /********************************************************************
     *                                                                  *
     * METHODS                                                          *
     *                                                                  *
     ********************************************************************/

    init {
        // Runs once for each view model instance, so the preferences and remote info are not
        // loaded again when the screen is recomposed or the configuration changes.
        getConfigInfo()
    }

    /**
     * the View has to call this method when any relevant event happens
     * @param event event launched
     */
    fun onEvent(
        event: ConfigNavEvent
    ) {
        // The when is exhaustive over ConfigNavEvent, so adding a new event without a branch here
        // stops compilation.
        when(event) {
            OnOpenTermsClick -> onOpenTermsClick()
            OnCallClick -> onCallClick()
            OnOpenQuarevioWeb -> onOpenQuarevioWeb()
            OnSendWhatAppMessageClick -> onSendWhatAppMessageClick()
            OnSendEmailClick -> onSendEmailClick()
            is OnShowConfirmWhatsappAlert -> onShowConfirmWhatsappAlert(event.showDialog)
            is OnShowDeleteAccountAlert -> onShowDeleteAccountAlert(event.showDialog)
            is OnShowDeleteBottomSheet -> onShowDeleteBottomSheet(event.showBottomSheet)
            is OnGeolocationChange -> onGeolocationChange(event.showBottomSheet)
            is OnRecommendNearestDriveChange -> onRecommendNearestDriveChange(event.showBottomSheet)
            is OnShowSettingGeolocationAlert -> onShowSettingGeolocationAlert(event.showDialog)
            // This event opens the system app-details page rather than a location-specific
            // settings screen.
            OnSettingGeolocationClick -> onOpenSettingAppClick()
        }
    }

    /**
     * get config info from repository
     */
    private fun getConfigInfo() {
        // Loading is set before the synchronous preference reads, and it stays set until the
        // coroutine below finishes.
        setFetchState(FetchState.Loading())
        //get preferences
        setUiState { it.copy(
            isMessageGeolocationEnable = configNavRepository.getMessageGeolocationPref(),
            isRecommendNearestDriveEnable = configNavRepository.getRecommendDrivesPref()
        ) }
        //get dynamic data
        viewModelScope.launch {
            // The preferences are already in UiState at this point, so the switches show their
            // stored values even if this remote call fails.
            val configInfoResult = configNavRepository.getConfigInfo()
            when(configInfoResult) {
                is DataResult.Success -> {
                    setUiState { it.copy(configInfo = configInfoResult.data) }
                    // Loading is cleared only on success; on error, the exception's message is
                    // stored in the fetch state instead.
                    setFetchState(FetchState.None())
                }
                is DataResult.Error -> setFetchState(FetchState.Error(configInfoResult.exception.message))
            }
        }
    }

    /**
     * event for opening the Terms and conditions web view
     */
    private fun onOpenTermsClick() {
        viewModelScope.launch {
            // Running the push inside viewModelScope ties it to this view model's lifetime, so it
            // is cancelled if the view model is cleared.
            pushNavigationEvent(NavigationEvent.TermsWebView)
        }
    }

    /**
     * event for opening quarevio web
     */
    private fun onOpenQuarevioWeb() {
        viewModelScope.launch {
            pushNavigationEvent(NavigationEvent.QuarevioWebView)
        }
    }

    /**
     * event for opening the WhatsApp chat
     */
    private fun onSendWhatAppMessageClick() {
        // If configInfo or its cellphone is null, for example before the load succeeds, the elvis
        // return leaves the method without opening anything; the text parameter is always empty.
        val url = java.lang.String.format(
            "https://api.whatsapp.com/send?phone=%s&text=%s",
            uiState.configInfo?.cellphoneCDS ?: return, ""
        )
        val intent = Intent(Intent.ACTION_VIEW, Uri.parse(url))
        // A new-task flag is required because the activity is started from the application context
        // rather than from an activity; the same holds for the other intents below.
        intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK
        applicationContext.startActivity(intent)
    }

    /**
     * event for opening the setting application
     */
    private fun onOpenSettingAppClick() {
        val intent = Intent()
        intent.action = Settings.ACTION_APPLICATION_DETAILS_SETTINGS
        // Builds a package URI for this app's own package name, so the settings page opened is
        // this app's details screen.
        val uri: Uri = Uri.fromParts("package", applicationContext.packageName, null)
        intent.data = uri
        intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK
        applicationContext.startActivity(intent)
    }

    /**
     * calling cds service
     */
    private fun onCallClick() {
        // ACTION_DIAL only prefills the dialer and does not place the call; a null configInfo or
        // phone number returns without any effect.
        val intent = Intent(Intent.ACTION_DIAL, Uri.fromParts("tel", uiState.configInfo?.phoneNumberCDS ?: return, null))
        intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK
        applicationContext.startActivity(intent)
    }

    /**
     * launch email service
     */
    private fun onSendEmailClick() {
        // The subject and the empty body are URI-encoded before they are appended to the mailto
        // address; a missing email returns early.
        val uri =
            "mailto:" + (uiState.configInfo?.email ?: return) +
            "?&subject=" + Uri.encode("Soporte") + "&body=" + Uri.encode("")
        // SENDTO with a mailto URI limits the apps that can handle the intent to email clients.
        val intent = Intent(Intent.ACTION_SENDTO)
        intent.data = Uri.parse(uri)
        intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK
        applicationContext.startActivity(intent)
    }

    /**
     * show or hide dialog about button action
     */
    private fun onShowConfirmWhatsappAlert(showDialog: Boolean) {
        setUiState { it.copy(isShowConfirmWhatsappAlert = showDialog) }
    }

    /**
     * show or hide dialog about button action
     */
    private fun onShowSettingGeolocationAlert(showDialog: Boolean) {
        setUiState { it.copy(isShowSettingGeolocationAlert = showDialog) }
    }

    /**
     * show or hide dialog about button action
     */
    private fun onShowDeleteAccountAlert(showDialog: Boolean) {
        setUiState { it.copy(isShowDeleteAccountAlert = showDialog) }
    }

    /**
     * show or hide bottomSheet about button action
     */
    private fun onShowDeleteBottomSheet(showBottomSheet: Boolean) {
        setUiState { it.copy(isShowDeleteBottomSheet = showBottomSheet) }
    }

    /**
     * switch is change
     */
    private fun onNotificationPushChange(switchChange: Boolean) {
        setUiState { it.copy(isNotificationPushEnable = switchChange) }
        configNavRepository.setPushNotificationPref(switchChange)
    }

    /**
     * switch is change
     */
    private fun onGeolocationChange(switchChange: Boolean) {
        // The state is updated before the value is saved, so the switch reflects the change
        // immediately, and the stored value is what getConfigInfo reads on the next creation.
        setUiState { it.copy(isMessageGeolocationEnable = switchChange) }
        configNavRepository.setMessageGeolocationPref(switchChange)
    }

    /**
     * switch is change
     */
    private fun onRecommendNearestDriveChange(switchChange: Boolean) {
        setUiState { it.copy(isRecommendNearestDriveEnable = switchChange) }
        configNavRepository.setRecommendDrivesPref(switchChange)
    }

    override fun load() {}
}
