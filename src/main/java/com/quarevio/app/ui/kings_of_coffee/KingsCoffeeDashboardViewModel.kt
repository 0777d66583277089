/*
 * Backs a dashboard screen. initScreen loads user info once from the repository, keeps it in the
 * uiState flow as Data content, and copies selected values into the shared view model. Clicks
 * arrive through onAction. Each click either changes the dialog field of the state or emits a
 * one-shot navigation event on the event flow. Actions read the latest state, so clicks made
 * before a successful load get empty URLs or the redeem-disabled dialog.
 */
package com.quarevio.app.ui.kings_of_coffee

import dagger.hilt.android.lifecycle.HiltViewModel
import android.content.Context
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.quarevio.app.R
import com.quarevio.app.core.network.DataResult
import com.quarevio.app.core.utils.preferences.QuarevioPreferences
import com.quarevio.app.domain.kings_of_coffee.KingsCoffeeRepository
import com.quarevio.app.domain.kings_of_coffee.model.KingsCoffeeUserInfo
import dagger.hilt.android.qualifiers.ApplicationContext
import javax.inject.Inject
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch

@HiltViewModel
class KingsCoffeeDashboardViewModel @Inject constructor(
    private val kingsCoffeeRepository: KingsCoffeeRepository,
    private val quarevioPreferences: QuarevioPreferences,
    @ApplicationContext private val applicationContext: Context
) : ViewModel() {

    private val _uiState = MutableStateFlow(UiState(content = UiState.Content.Default))
    val uiState: StateFlow<UiState> = _uiState.asStateFlow()

    /**
     * Created with no replay and no extra buffer. An event emitted while nothing collects is
     * dropped, and a collector that subscribes later never sees it.
     */
    private val _event = MutableSharedFlow<Event>()
    val event: SharedFlow<Event> = _event.asSharedFlow()

    /**
     * Set from outside this class. While it is null, assignValueShareViewModel does nothing.
     */
    var svm: KingsCoffeeSharedViewModel? = null

    fun initScreen() {
        getSubscribeInfo()
    }

    fun onAction(action: Action) {
        when (action) {

            is Action.OnClickAcceptDialogRedeemDisabled -> {
                // Clears only the dialog. The loaded content stays as it is.
                updateUiState { current -> current.copy(dialog = null) }
            }

            is Action.OnClickBack -> emitEvent(Event.NavigationEvent.Close)

            is Action.OnClickHowAccumulate -> emitEvent(
                Event.NavigationEvent.OpenWebView(
                    uiState.value.data?.userInfo?.urlDynamic.orEmpty(),
                    applicationContext.getString(R.string.kings_coffee_how_change_points)
                )
            )

            is Action.OnClickMovements -> emitEvent(Event.NavigationEvent.OpenMovements)

            is Action.OnClickRedeem -> {
                val dataContent = uiState.value.data

                // Comparing with true treats a null userInfo, or a null flag, as disabled. Before
                // data loads, tapping redeem therefore shows the dialog instead of navigating.
                if (dataContent?.userInfo?.buyPointsAvailable == true) {
                    emitEvent(Event.NavigationEvent.OpenRedeemPoints)
                } else
                    updateUiState { current ->
                        current.copy(
                            dialog = UiState.Dialog.ShowDialogRedeemDisabled
                        )
                    }
            }

            is Action.OnClickTermsAndConditions -> emitEvent(
                Event.NavigationEvent.OpenWebView(
                    uiState.value.data?.userInfo?.urlTermsAndConditions.orEmpty(),
                    applicationContext.getString(R.string.conf_terms_title)
                )
            )

            is Action.OnClickPrivacy -> emitEvent(
                Event.NavigationEvent.OpenWebView(
                    uiState.value.data?.userInfo?.urlPrivacy.orEmpty(),
                    applicationContext.getString(R.string.privacy_advise)
                )
            )
        }
    }

    /**
     * Public and reads the current state each time. If it runs before a successful load, data is
     * null, so walletAmount is set to null and the terms URL and movements are set to empty.
     */
    fun assignValueShareViewModel() {
        svm?.walletAmount = uiState.value.data?.wallet
        svm?.urlTermsAndConditions = uiState.value.data?.userInfo?.urlTermsAndConditions.orEmpty()
        svm?.movements = uiState.value.data?.userInfo?.movements.orEmpty()
    }

    private fun getSubscribeInfo() {
        viewModelScope.launch {
            val response = kingsCoffeeRepository.getUserInfo()
            // A failure or a null payload leaves the state untouched. Content stays Default, and
            // no Error content is set here.
            if (response is DataResult.Success && response.data != null) {
                updateDataState { dataContent ->
                    dataContent.copy(
                        userInfo = response.data
                    )
                }
                // Runs after the state update, so the shared view model receives the values that
                // were just stored.
                assignValueShareViewModel()
            }
        }
    }

    private fun updateUiState(newValue: (UiState) -> UiState) {
        // update can rerun the lambda when another update races with it, so callers should pass
        // side-effect-free transforms.
        _uiState.update { newValue.invoke(it) }
    }

    private fun updateContentState(newValue: (UiState.Content) -> UiState.Content) {
        _uiState.update { it.copy(content = newValue.invoke(it.content)) }
    }

    /**
     * When content is not already Data, the transform starts from a fresh Data() with default
     * fields. For example, the first successful load turns Default into Data(userInfo =
     * response.data) with wallet null.
     */
    private fun updateDataState(newValue: (UiState.Content.Data) -> UiState.Content) {
        updateContentState { currentState ->
            when (currentState) {
                is UiState.Content.Data -> newValue.invoke(currentState)
                else -> newValue.invoke(UiState.Content.Data())
            }
        }
    }

    private fun emitEvent(event: Event) {
        // Launched so that onAction itself never suspends. Each emit waits until current
        // collectors have taken the event.
        viewModelScope.launch {
            _event.emit(event)
        }
    }

    /**
     * dialog is kept apart from content, so showing or dismissing it never replaces the loaded
     * data.
     */
    data class UiState(
        val content: Content,
        val dialog: Dialog? = null,
    ) {
        interface Content {
            data object Default : Content
            data object Loading : Content
            data class Data(
                val info: Boolean = false,
                val userInfo: KingsCoffeeUserInfo? = null,
                val wallet: Double? = null,
                val showDialogRedeemDisabled: Boolean = false
            ) : Content

            interface Error : Content {
                data class General(val message: String?) : Error
            }
        }

        interface Dialog {
            data object ShowDialogRedeemDisabled : Dialog
        }

        /**
         * Null whenever content is Default, Loading or any Error. Callers chain with ?. and fall
         * back to defaults.
         */
        val data: Content.Data? get() = content as? Content.Data
    }

    sealed interface Action {
        object OnClickHowAccumulate : Action
        object OnClickRedeem : Action
        object OnClickMovements : Action
        object OnClickBack : Action
        object OnClickAcceptDialogRedeemDisabled : Action
        object OnClickTermsAndConditions : Action
        object OnClickPrivacy : Action
    }

    sealed interface Event {
        sealed interface NavigationEvent : Event {
            object OpenMovements : NavigationEvent
            object OpenRedeemPoints : NavigationEvent
            object Close : NavigationEvent
            data class OpenWebView(val url: String, val title: String) : NavigationEvent
        }
    }
}
