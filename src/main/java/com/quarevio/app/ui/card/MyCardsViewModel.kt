/*
 * Drives the saved-cards screen: it lists the user's cards and lets them pick or delete one. When
 * it is opened with change-payment-method navigation data, it turns the chosen card plus a typed
 * CVV into a payment token and sends it to the endpoint for the matching plan type. The UI calls
 * load to fetch cards and sends Action values through onEvent; each branch changes UiState through
 * setUiState and the fetch state through setFetchState. The token step is asynchronous: the
 * delegate reports back through norvariaListener, which routes the token to a plan or membership
 * update that ends by pushing a NavigationEvent. The card count from the last fetch is kept in
 * SavedStateHandle under TOTAL_CARDS so load can skip a reload when the count is unchanged.
 */
package com.quarevio.app.ui.card

import android.content.Context
import android.text.TextUtils
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.viewModelScope
import com.quarevio.app.R
import com.quarevio.app.SuperApp
import com.quarevio.app.core.network.DataResult
import com.quarevio.app.core.payment.NorvariaTokenDelegate
import com.quarevio.app.data.card.model.UpdateAmericanoPaymentInfoRequestDTO
import com.quarevio.app.data.card.model.UpdateRechargePaymentInfoRequestDTO
import com.quarevio.app.data.membership.model.quarevio_plus.ActiveMembershipRequestDTO
import com.quarevio.app.data.membership.model.quarevio_plus.PaymentDTO
import com.quarevio.app.data.network.model.GeneralResponse
import com.quarevio.app.domain.card.MyCardsRepository
import com.quarevio.app.domain.card.model.CardDetails
import com.quarevio.app.domain.login.use_case.ValidateEmail
import com.quarevio.app.domain.membership.MembershipRepository
import com.quarevio.app.domain.membership.model.quarevio_plus.MembershipClientInfo
import com.quarevio.app.ui.base.BaseStateViewModel
import com.quarevio.app.ui.extension.assignPlanType
import com.quarevio.app.ui.extension.isJson
import com.quarevio.app.ui.extension.isValidPhoneNumber
import com.quarevio.app.ui.navigation.NavigationData
import com.quarevio.app.ui.plan_americano.PlanTypeEnum
import com.squareup.moshi.Moshi
import com.squareup.moshi.kotlin.reflect.KotlinJsonAdapterFactory
import dagger.hilt.android.lifecycle.HiltViewModel
import dagger.hilt.android.qualifiers.ApplicationContext
import javax.inject.Inject
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

/**
 * Injected by Hilt. The application context is cast to SuperApp for the base class and is also
 * used here to read string resources for error and validation texts.
 */
@HiltViewModel
class MyCardsViewModel @Inject constructor(
    private val myCardsRepository: MyCardsRepository,
    private val membershipRepository: MembershipRepository,
    private val norvariaTokenDelegate: NorvariaTokenDelegate,
    private val validateEmail: ValidateEmail,
    private val savedStateHandle: SavedStateHandle,
    @ApplicationContext private val applicationContext: Context
) : BaseStateViewModel<MyCardsViewModel.UiState, MyCardsViewModel.NavigationEvent>(UiState(), applicationContext as SuperApp) {

    /**
     * Navigation data for the change-payment-method flow, read once at construction from the
     * "is_change_payment_method" saved-state string. It is null when that string fails the isJson
     * check. A null value puts the screen in plain card-selection mode: no card is pre-flagged by
     * last four digits, and saving selects the card and exits.
     */
    private val isChangeMethodData: NavigationData.ChangeMethodData? =
        if (savedStateHandle.get<String>("is_change_payment_method").isJson()) {
            savedStateHandle.get<String>("is_change_payment_method")!!.let {
                // A Moshi instance is built just for this parse, with KotlinJsonAdapterFactory
                // added last so the reflective Kotlin adapter handles the data class. fromJson can
                // still yield null.
                Moshi.Builder()
                    .addLast(KotlinJsonAdapterFactory())
                    .build()
                    .adapter(NavigationData.ChangeMethodData::class.java)
                    .fromJson(it)
            }
        } else null

    /**
     * Receives the asynchronous outcome of createNorvariaToken. On success the token goes to one
     * of three update methods, each of which ends by pushing a navigation event. On failure the
     * delegate's message becomes an error fetch state that the UI can show.
     */
    private val norvariaListener: NorvariaTokenDelegate.NorvariaTokenDelegateListener = object : NorvariaTokenDelegate.NorvariaTokenDelegateListener {
        override fun onNorvariaTokenSuccess(norvariaToken: String) {
            // planType is mapped through assignPlanType. RECARGA goes to the recharge update,
            // MEMBERSHIP goes to membership activation, and every other result goes to
            // processPayment.
            when(isChangeMethodData?.planType.assignPlanType()) {
                PlanTypeEnum.RECARGA -> {
                    processRefillSubscription(norvariaToken)
                }
                PlanTypeEnum.MEMBERSHIP -> processPaymentMembership(norvariaToken)
                else -> processPayment(norvariaToken)
            }
        }

        override fun onNorvariaTokenError(error: String) {
            setFetchState(FetchState.Error(error))
        }
    }

    /**
     * Fetches the card list once to decide whether a full reload through getSavedCards is needed,
     * and copies the navigation data into UiState only on that path. An error on this first fetch
     * leaves the state as it is.
     */
    override fun load() {
        viewModelScope.launch(Dispatchers.IO) {
            when (val response = myCardsRepository.getCards()) {
                is DataResult.Success -> {
                    // Reloads only when no count was saved yet, no cards are held in state, or the
                    // saved count differs from the fetched size, so returning with the same number
                    // of cards keeps the current state and selection. For example, a saved 2
                    // against 3 fetched reloads, and 2 against 2 with cards in state does not.
                    if ((savedStateHandle.get<Int>(TOTAL_CARDS) ?: 0) == 0
                        || uiState.cardDetailsList.isEmpty()
                        || (savedStateHandle.get<Int>(TOTAL_CARDS) ?: 0) < (response.data?.size ?: 0)
                        || (savedStateHandle.get<Int>(TOTAL_CARDS) ?: 0) > (response.data?.size ?: 0)
                    ) {
                        // UiState keeps its own copy of the navigation data because
                        // processPaymentMembership and the change-button check in getSavedCards
                        // read it from state rather than from the field.
                        setUiState {
                            it.copy(
                                isChangeMethodData = this@MyCardsViewModel.isChangeMethodData,
                                isChangeMethodDataIsNull = this@MyCardsViewModel.isChangeMethodData == null
                            )
                        }
                        // false: on a plain reload the selection comes from the fetched data and
                        // the last-four match, and no selectCard call reaches the repository.
                        getSavedCards(false)
                    }
                }
                is DataResult.Error -> {}
            }
        }
        // Client info is requested alongside the card fetch, not after it, so the contact fields
        // and the card list can arrive in either order.
        if (isChangeMethodData?.isActivateMembership == true) {
            getMembershipClientInfo()
        }
    }

    /**
     * Single entry point for UI actions. Each branch either updates UiState directly or starts one
     * of the private flows below.
     */
    fun onEvent(event: Action) {
        when(event) {
            is Action.ShowDialog -> {
                setUiState {
                    it.copy(showDeleteDialog = event.show)
                }
            }
            is Action.OnDeletePressed -> {
                // Remembers which card to delete and opens the confirmation dialog. The deletion
                // itself waits for OnConfirmDeletePressed.
                setUiState {
                    it.copy(
                        showDeleteDialog = true,
                        cardIdToDelete = event.cardId
                    )
                }
            }
            is Action.OnConfirmDeletePressed -> {
                // Deletes on IO and then reloads with updateSelection true, so some card is still
                // selected afterwards when the list is not empty. The dialog is hidden right after
                // the launch, without waiting for the delete. When no card id was recorded,
                // nothing is deleted and only the dialog closes.
                viewModelScope.launch(Dispatchers.IO) {
                    uiState.cardIdToDelete?.let {
                        myCardsRepository.deleteCard(it)
                        getSavedCards(true)
                    }
                }
                setUiState {
                    it.copy(showDeleteDialog = false)
                }
            }
            is Action.OnCardSelected -> {
                // cardSelected is filled as a side effect of the map below. This works because the
                // cardDetailsList argument of copy is evaluated before the cardSelected argument.
                var cardSelected: CardDetails? = null
                event.cardId?.let {
                    // The change button is enabled only when the pick differs from the card that
                    // was current after the last load. With cardCurrentSelectedId "12", picking
                    // "15" enables it and picking "12" again disables it.
                    setUiState { ui ->
                        ui.copy(
                            cardDetailsList = ui.cardDetailsList
                                .map { card->
                                    when ("${card.cardId}") {
                                        it -> {
                                            cardSelected = card
                                            card.copy(isSelected = true)
                                        }
                                        else -> card.copy(isSelected = false)
                                    }
                                },
                            cardSelectedId = it,
                            cardSelected = cardSelected,
                            changePaymentMethodBtnEnabled = ui.cardCurrentSelectedId != it
                        )
                    }
                }
            }
            is Action.OnAddCardPressed -> {

            }
            is Action.OnSavePaymentMethod -> {
                onSavePaymentMethod()
            }
            is Action.OnConfirmPayment -> {
                initializeTokens()
            }
            is Action.OnCVVChanged -> {
                // Input that is not all digits, or is longer than four characters, is dropped and
                // the previous CVV stays. An empty string passes isDigitsOnly, so clearing the
                // field stores "" with an error. "12" also gets the error, while "123" and "1234"
                // clear it.
                if (TextUtils.isDigitsOnly(event.value) && event.value.length <= 4) {
                    setUiState {
                        it.copy(cvv = event.value, cvvError = when {
                            event.value.isEmpty() -> applicationContext.getString(R.string.cvv_error)
                            event.value.length < 3 -> applicationContext.getString(R.string.cvv_error)
                            else -> null
                        })
                    }
                    // Recomputes isPaymentEnabled from the cvvError just written.
                    enablePaymentButton()
                }
            }
            is Action.ShowBottomConfirmation -> setUiState { it.copy(displayConfirmation = false) }
            is Action.ShowBottomMembershipConfirmation -> setUiState { it.copy(displayMembershipConfirmation = false) }
            is Action.OnSavePaymentMethodMembership -> onSavePaymentMethodMembership()
            is Action.OnConfirmMembershipPayment -> initializeTokensActiveMembership()
            is Action.ConfirmEmail -> {
                // The copy uses ?., so before client info has loaded the typed email is not
                // stored, and validateEmail checks whatever email is already in state.
                setUiState {
                    it.copy(membershipClientInfo = it.membershipClientInfo?.copy(email = event.email))
                }
                validateEmail()
            }
            is Action.ConfirmHolderName -> {
                // The holder name is stored without any validation step, and like the other
                // contact fields only when client info exists.
                setUiState {
                    it.copy(
                        membershipClientInfo = it.membershipClientInfo?.copy(
                            customerName = event.name
                        )
                    )
                }
            }
            is Action.ConfirmPhoneNumber -> {
                // Same pattern as the email: the phone is stored only when client info exists,
                // then checked.
                setUiState {
                    it.copy(membershipClientInfo = it.membershipClientInfo?.copy(phone = event.phone))
                }
                validatePhone()
            }
        }
    }

    /**
     * Actions the screen sends to onEvent. The data classes carry a card id, the typed CVV or a
     * contact field entered by the user.
     */
    sealed class Action {
        data class OnDeletePressed(val cardId: String?) : Action()
        data class OnCardSelected(val cardId: String?): Action()
        data class ShowDialog(val show: Boolean) : Action()
        object OnAddCardPressed : Action()
        object OnConfirmDeletePressed : Action()
        object OnSavePaymentMethod : Action()
        object OnConfirmPayment : Action()
        data class OnCVVChanged(val value: String) : Action()
        data class ShowBottomConfirmation(val boolean: Boolean) : Action()
        data class ShowBottomMembershipConfirmation(val boolean: Boolean) : Action()
        object OnSavePaymentMethodMembership : Action()
        object OnConfirmMembershipPayment : Action()
        data class ConfirmEmail(val email: String) : Action()
        data class ConfirmHolderName(val name: String) : Action()
        data class ConfirmPhoneNumber(val phone: String) : Action()
    }

    /**
     * Runs the injected ValidateEmail use case on the email held in state and stores its error
     * message, or null when the result reports success.
     */
    private fun validateEmail() {
        val result = validateEmail.execute(uiState.membershipClientInfo?.email, applicationContext)
        setUiState {
            it.copy(emailError = if (!result.successful) result.errorMessage else null)
        }
        enablePaymentButton()
    }

    /**
     * A phone error is set only when a phone is present and fails isValidPhoneNumber. With no
     * client info or no phone, the error is cleared.
     */
    private fun validatePhone() {
        setUiState {
            it.copy(
                phoneError =
                if (it.membershipClientInfo?.phone?.isValidPhoneNumber() == false)
                    applicationContext.getString(R.string.phone_not_valid) else null
            )
        }
        enablePaymentButton()
    }

    /**
     * Starts the card-payment flow from the confirmation sheet. Loading is shown and the sheet
     * hidden before the token request, and the result returns through norvariaListener.
     */
    private fun initializeTokens() {
        setFetchState(FetchState.Loading())
        setUiState { it.copy(displayConfirmation = false) }
        processConeckta()
    }

    /**
     * Counterpart of initializeTokens for the membership confirmation sheet.
     */
    private fun initializeTokensActiveMembership() {
        setFetchState(FetchState.Loading())
        setUiState { it.copy(displayMembershipConfirmation = false) }
        processConecktaMembership()
    }

    /**
     * The selected card is copied with the typed CVV as its cvc, so the card held in state is not
     * changed. When no card is selected, no token is requested.
     */
    private fun processConeckta() {
        uiState.cardSelected?.copy(cvc = uiState.cvv)?.let {
            norvariaTokenDelegate.createNorvariaToken(
                it,
                isChangeMethodData?.planType.assignPlanType(),
                norvariaListener
            )
        }
    }

    /**
     * cardSelected is first re-derived from the first card flagged isSelected in the list. This
     * makes the token use the card the list shows as selected, even if cardSelected was set
     * earlier by another path.
     */
    private fun processConecktaMembership() {
        setUiState {
            it.copy(
                cardSelected = it.cardDetailsList.firstOrNull { card -> card.isSelected }
            )
        }
        uiState.cardSelected?.copy(cvc = uiState.cvv)?.let {
            norvariaTokenDelegate.createNorvariaToken(
                it,
                isChangeMethodData?.planType.assignPlanType(),
                norvariaListener
            )
        }
    }

    /**
     * Sends the token with the selected card's brand and number to the recharge endpoint, using ""
     * or 0 for any missing value. It runs in viewModelScope without switching to IO.
     */
    private fun processRefillSubscription(norvariaToken: String? = null) {
        val params = UpdateRechargePaymentInfoRequestDTO(
            cardBrand = uiState.cardSelected?.brand ?: "",
            cardToken = norvariaToken ?: "",
            creditCardNumber = uiState.cardSelected?.cardNumber ?: "",
            planRecargaClientId = isChangeMethodData?.planClientId ?: 0
        )
        viewModelScope.launch {
            when(val response = myCardsRepository.updateRechargePaymentInfo(params)) {
                is DataResult.Success -> {
                    // The success title becomes the message shown to the user. The fetch state is
                    // reset here only when the response carries data.
                    response.data?.let {
                        setFetchState(FetchState.None())
                        setUiState { ui ->
                            ui.copy(message = it.title)
                        }
                    }
                }
                is DataResult.Error -> {
                    // On failure the exception text becomes the message instead.
                    setFetchState(FetchState.None())
                    setUiState { ui ->
                        ui.copy(message = response.exception.message)
                    }
                }
            }
            // Exit is pushed after both outcomes, so the screen closes either way and message
            // carries the result.
            pushNavigationEvent(NavigationEvent.Exit)
        }
    }

    /**
     * Activates a membership with the contact details edited on this screen and the membership ids
     * from the UiState copy of the navigation data. The token is sent as a payment of type "card".
     */
    private fun processPaymentMembership(norvariaToken: String? = null) {
        val params = ActiveMembershipRequestDTO(
            email = uiState.membershipClientInfo?.email ?: "",
            membershipId = uiState.isChangeMethodData?.membershipId ?: 0,
            membershipTypeId = uiState.isChangeMethodData?.membershipTypeId ?: 0,
            name = uiState.membershipClientInfo?.customerName ?: "",
            payment = PaymentDTO(
                cardToken = norvariaToken ?: "",
                type = "card"
            ),
            phone = uiState.membershipClientInfo?.phone ?: ""
        )
        viewModelScope.launch {
            when(val response = membershipRepository.activeMembership(activeMembershipRequestDTO = params)) {
                is DataResult.Success -> {
                    response.data?.let {
                        setUiState { ui ->
                            ui.copy(generalResponse = it)
                        }
                        setFetchState(FetchState.None())
                    }
                }
                is DataResult.Error -> {
                    // A failure is turned into a GeneralResponse built from the exception's image,
                    // message and title, so the response screen receives the same type for both
                    // outcomes.
                    setUiState { ui ->
                        ui.copy(generalResponse = GeneralResponse(
                            0,
                            response.exception.getImageError(),
                            response.exception.message,
                            false,
                            response.exception.getTitle(),
                            null
                        ))
                    }
                    setFetchState(FetchState.None())
                }
            }
            // QuarevioPlusResponse is pushed after either branch, and the outcome travels in
            // generalResponse.
            pushNavigationEvent(NavigationEvent.QuarevioPlusResponse)
        }
    }

    /**
     * Same shape as processRefillSubscription, but it calls the plan update endpoint with
     * planClientId. It handles every plan type the listener does not send to the recharge or
     * membership paths.
     */
    private fun processPayment(norvariaToken: String? = null) {
        val params = UpdateAmericanoPaymentInfoRequestDTO(
            cardBrand = uiState.cardSelected?.brand ?: "",
            cardToken = norvariaToken ?: "",
            creditCardNumber = uiState.cardSelected?.cardNumber ?: "",
            planClientId = isChangeMethodData?.planClientId ?: 0
        )
        viewModelScope.launch {
            when(val response = myCardsRepository.updateAmericanoPaymentInfo(params)) {
                is DataResult.Success -> {
                    response.data?.let {
                        setUiState { ui ->
                            ui.copy(message = it.title)
                        }
                        setFetchState(FetchState.None())
                    }
                }
                is DataResult.Error -> {
                    setUiState { ui ->
                        ui.copy(message = response.exception.message)
                    }
                    setFetchState(FetchState.None())
                }
            }
            pushNavigationEvent(NavigationEvent.Exit)
        }
    }

    /**
     * isPaymentEnabled is derived from cvvError alone. validateEmail and validatePhone also call
     * this after writing their own error fields.
     */
    private fun enablePaymentButton() {
        setUiState {
            it.copy(
                isPaymentEnabled = it.cvvError == null,
            )
        }
    }

    /**
     * In change-method mode, saving opens the confirmation sheet, where the CVV is typed and
     * OnConfirmPayment starts tokenization. Otherwise the picked card is made the default through
     * selectCard, with "" when nothing was picked, and the screen exits once the call returns.
     */
    private fun onSavePaymentMethod() {
        if (isChangeMethodData?.isChangeMethod == true) {
            setUiState {
                it.copy(displayConfirmation = true)
            }
        } else {
            viewModelScope.launch {
                myCardsRepository.selectCard((uiState.cardSelectedId ?: ""))
                pushNavigationEvent(NavigationEvent.Exit)
            }
        }
    }

    /**
     * Opens the membership confirmation sheet. OnConfirmMembershipPayment then starts the
     * membership tokenization.
     */
    private fun onSavePaymentMethodMembership() {
        setUiState {
            it.copy(displayMembershipConfirmation = true)
        }
    }

    /**
     * Reloads the card list and stores its size for the next load check. updateSelection true is
     * passed after a delete so the repository's default card is set again.
     */
    private fun getSavedCards(updateSelection: Boolean) {
        setFetchState(FetchState.Loading())
        viewModelScope.launch(Dispatchers.IO) {
            when(val response = myCardsRepository.getCards()) {
                is DataResult.Success -> {
                    // This is written before the null check, so a null list stores null, which
                    // load then reads as 0.
                    savedStateHandle[TOTAL_CARDS] = response.data?.size
                    setFetchState(FetchState.None())
                    response.data?.let { data ->
                        setUiState {
                            // Null cards are dropped. In change-method mode a card is flagged when
                            // its number contains last4digitCardNumber, so "4242" flags "**** ****
                            // **** 4242", and several cards can match. Outside that mode the flags
                            // from the repository are kept.
                            it.copy(
                                cardDetailsList = data.filterNotNull().map { card ->
                                    if (this@MyCardsViewModel.isChangeMethodData?.isChangeMethod == true) {
                                        card.copy(
                                            isSelected = card.cardNumber?.contains(
                                                this@MyCardsViewModel.isChangeMethodData.last4digitCardNumber
                                            ) == true
                                        )
                                    } else {
                                        card
                                    }
                                }
                            )
                        }
                        // This second update reads the list written by the first.
                        // cardCurrentSelectedId records the card selected at load so
                        // OnCardSelected can compare against it; with no flagged card, the
                        // template yields the text "null". The button flag is true when the
                        // flagged card's number equals last4digitCardNumber, which includes both
                        // being null.
                        setUiState { ui ->
                            ui.copy(
                                cardSelected = ui.cardDetailsList.firstOrNull { it.isSelected },
                                cardCurrentSelectedId = "${ui.cardDetailsList.firstOrNull { it.isSelected }?.cardId}",
                                changePaymentMethodBtnEnabled = ui.cardDetailsList.firstOrNull { it.isSelected }?.cardNumber ==
                                        ui.isChangeMethodData?.last4digitCardNumber
                            )
                        }
                        if (updateSelection) {
                            updateSelection()
                        }
                    }
                }
                is DataResult.Error -> {
                    setFetchState(FetchState.Error(applicationContext.getString(R.string.error_message_generic)))
                }
            }
        }
    }

    /**
     * Tells the repository which card is the default and rewrites the flags so only that card is
     * selected locally. A flagged card is used when present; if none is flagged, the first card is
     * chosen, and an empty list does nothing. Each selectCard call runs in its own coroutine, and
     * the flags are rewritten after it returns.
     */
    private fun updateSelection() {
        var default = false
        uiState.cardDetailsList.forEach {
            if (it.isSelected) {
                default = true
                viewModelScope.launch {
                    myCardsRepository.selectCard("${it.cardId}")
                    setUiState { ui ->
                        ui.copy(
                            cardDetailsList = ui.cardDetailsList
                                .map { card ->
                                    card.copy(
                                        isSelected = "${it.cardId}" == "${card.cardId}"
                                    )
                                }
                        )
                    }
                }
            }
        }
        if (!default) {
            uiState.cardDetailsList.firstOrNull()?.let {
                viewModelScope.launch {
                    myCardsRepository.selectCard("${it.cardId}")
                    setUiState { ui ->
                        ui.copy(
                            cardDetailsList = ui.cardDetailsList
                                .map { card ->
                                    card.copy(
                                        isSelected = "${card.cardId}" == "${it.cardId}"
                                    )
                                }
                        )
                    }
                }
            }
        }
    }

    /**
     * Loads the contact details used for membership activation into membershipClientInfo. A null
     * payload is ignored, and an error sets the generic error state.
     */
    private fun getMembershipClientInfo() {
        viewModelScope.launch(Dispatchers.IO) {
            when(val response = membershipRepository.getMembershipClientInfo()) {
                is DataResult.Success -> {
                    response.data?.let { client ->
                        setUiState {
                            it.copy(membershipClientInfo = client)
                        }
                    }
                }
                is DataResult.Error -> {
                    setFetchState(FetchState.Error(applicationContext.getString(R.string.error_message_generic)))
                }
            }
        }
    }

    /**
     * Clears loading or error so the UI can dismiss a shown spinner or error.
     */
    fun resetFetchState() {
        setFetchState(FetchState.None())
    }

    /**
     * Immutable screen state, changed only through copy inside setUiState. cardSelectedId is the
     * pick made through OnCardSelected, while cardCurrentSelectedId is the card selected after the
     * last load. isChangeMethodDataIsNull mirrors whether navigation data was parsed, and message
     * holds the outcome text of a plan payment update.
     */
    data class UiState(
        override val isVisible: Boolean = true,
        val cardDetailsList: List<CardDetails> = emptyList(),
        val cardSelectedId: String? = null,
        val cardSelected: CardDetails? = null,
        val generalResponse: GeneralResponse? = null,
        val cardCurrentSelectedId: String? = null,
        val showDeleteDialog: Boolean = false,
        val cardIdToDelete: String? = null,
        val changePaymentMethodBtnEnabled: Boolean = false,
        val displayConfirmation: Boolean = false,
        val displayMembershipConfirmation: Boolean = false,
        val isChangeMethodData: NavigationData.ChangeMethodData? = null,
        val isPaymentEnabled: Boolean = false,
        val membershipClientInfo: MembershipClientInfo? = null,
        val cvv: String? = null,
        val cvvError: String? = null,
        val emailError: String? = null,
        val phoneError: String? = null,
        val message: String? = null,
        val isChangeMethodDataIsNull: Boolean = false
    ) : BaseStateViewModel.UiState

    /**
     * Exit follows a plan payment update or a plain card selection, and QuarevioPlusResponse
     * follows membership activation.
     */
    sealed class NavigationEvent {
        object Exit : NavigationEvent()
        object QuarevioPlusResponse : NavigationEvent()
        object OpenPrivacyScreen : NavigationEvent()
    }

    companion object {
        /**
         * SavedStateHandle key for the card count from the last successful getSavedCards, which
         * load compares against a fresh fetch.
         */
        private const val TOTAL_CARDS = "totalCards"
    }
}
