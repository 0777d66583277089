/*
 * Backs a membership screen that lists addresses and offers support contact actions. Address data
 * arrives as JSON strings in the saved-state arguments and is decoded once, when the object is
 * built. load() puts the decoded addresses into UiState and starts an asynchronous config fetch.
 * The contact actions read their phone number and email from that fetched config, so dialing and
 * email do nothing until the fetch has succeeded. onEvent is the single entry point: it turns UI
 * events into state changes, navigation events or external intents.
 */
package com.quarevio.app.ui.membership.quarevio_plus

import dagger.hilt.android.lifecycle.HiltViewModel
import android.content.Context
import android.content.Intent
import android.net.Uri
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.viewModelScope
import com.quarevio.app.R
import com.quarevio.app.SuperApp
import com.quarevio.app.core.network.DataResult
import com.quarevio.app.domain.config_nav.ConfigNavRepository
import com.quarevio.app.domain.config_nav.model.ConfigInfo
import com.quarevio.app.domain.membership.MembershipRepository
import com.quarevio.app.domain.membership.model.quarevio_plus.Addresse
import com.quarevio.app.ui.base.BaseStateViewModel
import com.quarevio.app.ui.navigation.NavigationData
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.Moshi
import com.squareup.moshi.kotlin.reflect.KotlinJsonAdapterFactory
import dagger.hilt.android.qualifiers.ApplicationContext
import javax.inject.Inject
import kotlinx.coroutines.launch

/**
 * applicationContext is cast to SuperApp for the base class, so the application object must be a
 * SuperApp or construction throws ClassCastException.
 */
@HiltViewModel
class MembershipDataViewModel @Inject constructor(
    savedStateHandle: SavedStateHandle,
    private val configNavRepository: ConfigNavRepository,
    private val membershipRepository: MembershipRepository,
    @ApplicationContext val applicationContext: Context
) : BaseStateViewModel<MembershipDataViewModel.UiState, MembershipDataViewModel.NavigationEvent>(
    UiState(),
    application = applicationContext as SuperApp
) {

    /**
     * OpenAddressDetail is the only one of these events that this class pushes.
     */
    sealed class NavigationEvent {
        object QuarevioWebView : NavigationEvent()
        object TermsWebView : NavigationEvent()
        object Exit : NavigationEvent()

        data class OpenAddressDetail(
            val addresse: Addresse
        ) : NavigationEvent()
    }

    /**
     * addresse holds the decoded list and address holds the single detail entry. The two Boolean
     * flags are changed only through onEvent and control whether the WhatsApp confirmation and the
     * delete bottom sheet are shown.
     */
    data class UiState(
        override val isVisible: Boolean = true,
        val addresse: List<Addresse>? = null,
        val address: Addresse? = null,
        val configInfo: ConfigInfo? = null,
        val isShowConfirmWhatsappAlert: Boolean = false,
        val isShowDeleteBottomSheet: Boolean = false
    ) : BaseStateViewModel.UiState

    sealed class MembershipDataViewModelEvent {
        data class OnAddresseSelected(val addresse: Addresse?) :
            MembershipDataViewModelEvent()

        data class OnShowDeleteBottomSheet(val showBottomSheet: Boolean) :
            MembershipDataViewModelEvent()

        data class OnShowConfirmWhatsappAlert(val showDialog: Boolean) :
            MembershipDataViewModelEvent()

        object OnSendWhatAppMessageClick : MembershipDataViewModelEvent()
        object OnSendEmailClick : MembershipDataViewModelEvent()
        object OnCallClick : MembershipDataViewModelEvent()
    }

    /**
     * Decodes the argument into a MembershipAddressList, or gives null when the argument is
     * absent. Moshi's fromJson throws on malformed JSON, which would fail construction.
     */
    private val membershipAddressData =
        savedStateHandle.get<String>("membership_address_data")
            ?.let {
                val moshi: Moshi =
                    Moshi.Builder()
                        .addLast(KotlinJsonAdapterFactory())
                        .build()
                val jsonAdapter: JsonAdapter<NavigationData.MembershipAddressList> =
                    moshi.adapter(NavigationData.MembershipAddressList::class.java)
                jsonAdapter.fromJson(it)
            }

    /**
     * Uses the same decoding as above, but for a single Addresse passed to the detail screen.
     */
    private val membershipAddressDetailData =
        savedStateHandle.get<String>("membership_address_detail_data")
            ?.let {
                val moshi: Moshi =
                    Moshi.Builder()
                        .addLast(KotlinJsonAdapterFactory())
                        .build()
                val jsonAdapter: JsonAdapter<Addresse> = moshi.adapter(Addresse::class.java)
                jsonAdapter.fromJson(it)
            }

    /**
     * The state copy runs right away, so the decoded addresses appear before the config result
     * arrives.
     */
    override fun load() {
        getConfigInfo()
        setUiState {
            copy(
                addresse = membershipAddressData?.addressList,
                address = membershipAddressDetailData,
            )
        }
    }

    fun onEvent(event: MembershipDataViewModelEvent) {
        when (event) {
            is MembershipDataViewModelEvent.OnAddresseSelected -> {
                viewModelScope.launch {
                    // A null selection is ignored. The address is matched by addressId against the
                    // current list. A match gets a title built from its 1-based position: the
                    // entry at index 2 is titled with "3". If several entries share the id, the
                    // last one wins. An address not in the list is passed on unchanged.
                    event.addresse?.let { addresse->
                        var addresseResult: Addresse? = null
                        uiState.addresse?.forEachIndexed { index, it ->
                            if (addresse.addressId == it.addressId) {
                                addresseResult = addresse.copy(
                                    addressTitle = applicationContext.getString(
                                        R.string.memaddress_address,
                                        (index + 1).toString()
                                    )
                                )
                            }
                        }
                        pushNavigationEvent(
                            NavigationEvent.OpenAddressDetail(
                                addresseResult?: addresse
                            )
                        )
                    }
                }
            }

            MembershipDataViewModelEvent.OnCallClick -> onCallClick()
            MembershipDataViewModelEvent.OnSendEmailClick -> onSendEmailClick()
            is MembershipDataViewModelEvent.OnShowConfirmWhatsappAlert -> onShowConfirmWhatsappAlert(
                event.showDialog
            )

            MembershipDataViewModelEvent.OnSendWhatAppMessageClick -> onSendWhatAppMessageClick()
            is MembershipDataViewModelEvent.OnShowDeleteBottomSheet -> onShowDeleteBottomSheet(
                event.showBottomSheet
            )
        }
    }

    private fun getConfigInfo() {
        // Loading is set before the coroutine starts. Success stores configInfo and clears the
        // fetch state to None; an error exposes only the exception message.
        setFetchState(FetchState.Loading())
        viewModelScope.launch {
            val requestResult = configNavRepository.getConfigInfo()
            when (requestResult) {
                is DataResult.Success -> {
                    setUiState {
                        copy(
                            configInfo = requestResult.data
                        )
                    }
                    setFetchState(FetchState.None())
                }

                is DataResult.Error -> {
                    setFetchState(FetchState.Error(requestResult.exception.message))
                }
            }
        }
    }

    private fun onCallClick() {
        // The elvis return exits without starting anything while configInfo or its phone number is
        // null. ACTION_DIAL opens the dialer with the number filled in but does not place the
        // call.
        var intent = Intent(
            Intent.ACTION_DIAL,
            Uri.fromParts("tel", uiState.configInfo?.phoneNumberCDS ?: return, null)
        ).apply {
            // FLAG_ACTIVITY_NEW_TASK is required because the activity is started from the
            // application context, not from an Activity.
            flags = (Intent.FLAG_ACTIVITY_NEW_TASK)
        }

        applicationContext.startActivity(intent)
    }

    private fun onShowConfirmWhatsappAlert(showDialog: Boolean) {
        setUiState {
            copy(
                isShowConfirmWhatsappAlert = showDialog
            )
        }
    }

    private fun onSendEmailClick() {
        // As with calling, a missing email returns early. The subject is URL-encoded, so "Soporte"
        // goes into the mailto query, and the body is an empty encoded string.
        val uriString =
            "mailto:" + (uiState.configInfo?.email ?: return) +
                    "?&subject=" + Uri.encode("Soporte") +
                    "&body=" + Uri.encode("")

        // ACTION_SENDTO with a mailto URI limits the choice of handler to email apps.
        val intent = Intent(Intent.ACTION_SENDTO).apply {
            data = Uri.parse(uriString)
            flags = (Intent.FLAG_ACTIVITY_NEW_TASK)
        }
        applicationContext.startActivity(intent)
    }

    private fun onSendWhatAppMessageClick() {
        // The WhatsApp link puts cellphoneCDS in the phone parameter and leaves the text empty. It
        // is opened with ACTION_VIEW, so a browser or the WhatsApp app can handle it.
        val url = String.format(
            "https://api.whatsapp.com/send?phone=%s&text=%s",
            uiState.configInfo?.cellphoneCDS,
            ""
        )
        val intent = Intent(Intent.ACTION_VIEW, Uri.parse(url)).apply {
            flags = (Intent.FLAG_ACTIVITY_NEW_TASK)
        }
        applicationContext.startActivity(intent)
    }

    /**
     * Only the flag changes here; the UI reads it to show or hide the delete bottom sheet.
     */
    private fun onShowDeleteBottomSheet(showBottomSheet: Boolean) {
        setUiState {
            copy(
                isShowDeleteBottomSheet = showBottomSheet
            )
        }
    }
}
