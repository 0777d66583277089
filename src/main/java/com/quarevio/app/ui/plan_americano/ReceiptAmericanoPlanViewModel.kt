/*
 * Backs a checkout screen that collects name, email, phone and CVV, checks them on each edit and,
 * on submit, sends one of three purchase requests. At startup two collectors run: one fills the
 * contact fields from the customer profile, and one picks the selected saved card. Every step
 * reads and replaces one immutable UI state held in a StateFlow, so each update is a copy of the
 * latest value. Submitting disables the button and turns the card plus CVV into a Norvaria token.
 * The token callback then routes by plan type and membership flag to the refill, membership or
 * plan request, and that request's outcome is written back into the same state.
 */
package com.quarevio.app.ui.plan_americano

import dagger.hilt.android.lifecycle.HiltViewModel
import android.content.Context
import android.text.TextUtils
import android.util.Patterns
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.quarevio.app.R
import com.quarevio.app.core.cache.QuarevioSessionCache
import com.quarevio.app.core.di.CoreModule
import com.quarevio.app.core.network.DataResult
import com.quarevio.app.core.network.api.Resource
import com.quarevio.app.core.payment.NorvariaTokenDelegate
import com.quarevio.app.core.payment.OpenPayTokenDelegate
import com.quarevio.app.data.membership.model.AddressData
import com.quarevio.app.data.membership.model.MembershipRequestDTO
import com.quarevio.app.data.membership.model.PaymentData
import com.quarevio.app.data.plan_americano.model.CreateSubscriptionPlanRequestDTO
import com.quarevio.app.data.plan_americano.model.SuscriptionPlanRequestDTO
import com.quarevio.app.domain.membership.MembershipRepository
import com.quarevio.app.domain.membership.model.MembershipResponse
import com.quarevio.app.domain.mi_quarevio_nav.model.PlanBenefitsResume
import com.quarevio.app.domain.mi_quarevio_nav.model.PlanType
import com.quarevio.app.domain.plan_americano.PlanAmericanoRepository
import com.quarevio.app.domain.plan_americano.model.SuscriptionPlan
import com.quarevio.app.ui.components.CardComponents
import com.quarevio.app.ui.navigation.NavigationData
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.kotlin.reflect.KotlinJsonAdapterFactory
import dagger.hilt.android.qualifiers.ApplicationContext
import javax.inject.Inject
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.launch

/**
 * Drives the receipt and payment screen. The selected card is turned into a Norvaria token, and the
 * token's listener picks one of three requests: refill, membership or plan payment.
 */
@HiltViewModel
class ReceiptAmericanoPlanViewModel @Inject constructor(
    private val openPayTokenDelegate: OpenPayTokenDelegate,
    private val norvariaTokenDelegate: NorvariaTokenDelegate,
    savedStateHandle: SavedStateHandle,
    private val planAmericanoRepository: PlanAmericanoRepository,
    private val membershipRepository: MembershipRepository,
    private val quarevioSessionCache: QuarevioSessionCache,
    private val resourcesProvider: CoreModule.ResourcesProvider,
    @ApplicationContext
    private val applicationContext: Context,
) : ViewModel() {

    /**
     * Every change copies the current value, so each writer must read the value again right before
     * it writes. Every method below does this rather than holding an older copy.
     */
    private val _receiptAmericanoPlanUIState = MutableStateFlow(ReceiptAmericanoPlanUIState())
    val receiptAmericanoPlanUIState = _receiptAmericanoPlanUIState.asStateFlow()

    /**
     * Membership details arrive through navigation as JSON under "receipt_data". A missing key
     * gives null through the safe call, and any parse failure is also turned into null. A non-null
     * value switches OnSaveArgsData to the fixed membership setup.
     */
    private val receiptData: NavigationData.MembershipDetail? = try {
        savedStateHandle.get<String>("receipt_data")?.let { json ->
            val moshi = Moshi.Builder()
                .addLast(KotlinJsonAdapterFactory())
                .build()
            val adapter = moshi.adapter(NavigationData.MembershipDetail::class.java)
            adapter.fromJson(json)
        }
    } catch (e: Exception) {
        null
    }

    /**
     * The token delegate calls this after createNorvariaToken. planType RECARGA goes to the refill
     * request whatever the membership flag says. Otherwise, isMemberhsipSubscription set to true
     * (set only by the receiptData branch of OnSaveArgsData) goes to the membership request, and
     * anything else goes to the plan payment.
     */
    private val norvariaListener = object : NorvariaTokenDelegate.NorvariaTokenDelegateListener {
        override fun onNorvariaTokenSuccess(norvariaToken: String) {
            if (_receiptAmericanoPlanUIState.value.planType == PlanTypeEnum.RECARGA) {
                processRefillSubscription(norvariaToken)
            }else {
                if (_receiptAmericanoPlanUIState.value.isMemberhsipSubscription) {
                    processMembershipSubscription(norvariaToken)
                } else {
                    processPayment(norvariaToken)
                }
            }
        }

        // A token failure sends no request. The error goes to anyError, as a payment error
        // without a body does, and the button is enabled again so the user can retry.
        override fun onNorvariaTokenError(error: String) {
            _receiptAmericanoPlanUIState.value = _receiptAmericanoPlanUIState.value.copy(
                isConfirmEnabled = true,
                anyError = error
            )
        }
    }

    /**
     * Both loads run as separate coroutines, so the order in which they finish is not fixed. Each
     * writes only its own fields, plus anyError and, for cards, isLoading.
     */
    init {
        getCustomerInfoPay()
        getCards()
    }

    fun onEvent(event: ReceiptAmericanoPlanUIEvent) {
        when (event) {
            is ReceiptAmericanoPlanUIEvent.OnCVVChange -> {
                onCVVChange(event.inputCvv)
            }

            is ReceiptAmericanoPlanUIEvent.OnCellphoneChange -> {
                onCellphoneChange(event.inputCellphone)
            }

            is ReceiptAmericanoPlanUIEvent.OnEmailChange -> {
                onEmailChange(event.inputEmail)
            }

            is ReceiptAmericanoPlanUIEvent.OnNameChange -> {
                onNameChange(event.inputName)
            }

            is ReceiptAmericanoPlanUIEvent.OnSubmit -> {
                onSubmit()
            }

            is ReceiptAmericanoPlanUIEvent.OnSaveArgsData -> {
                // With membership data from navigation, the event's own arguments are ignored and
                // the state is set up for a membership purchase. The plan name is fixed, the price
                // doubles as the recharge amount, and the refill and plan-type fields are cleared
                // so that the listener picks the membership path.
                if (receiptData != null) {
                    _receiptAmericanoPlanUIState.value = _receiptAmericanoPlanUIState.value.copy(
                        planBenefitsResume = receiptData.benefitsList,
                        planTypeSelected = null,
                        planName = "QUAREVIO +",
                        automaticRenovation = false,
                        price = receiptData.price,
                        planPeriod = receiptData.type ?: "",
                        frequencyId = null,
                        amountRechargeId = null,
                        planType = PlanTypeEnum.MEMBERSHIP,
                        rechargeAmountSelected = receiptData.price,
                        rechargeFrequencySelected = null,
                        rechargeDescription = null,
                        isMemberhsipSubscription = true
                    )
                } else {
                    // Without navigation data, missing arguments are replaced by empty strings or
                    // false before parsing. planType is passed on as it is.
                    onSaveArgsData(
                        argsPlanBenefitsResumeStr = event.argsPlanVenefitsResume ?: "",
                        argsPlanTypeSelectedStr = event.argsPlanTypeSelected ?: "",
                        argsPlanName = event.argsPlanName ?: "",
                        argsAutomaticRenovation = event.argsAutomaticRenovation ?: false,
                        argsFrequencyId = event.argsFrequencyId ?: "",
                        argsAmountRechargeId = event.argsAmountRechargeId ?: "",
                        argsPlantType = event.planType,
                        argsRechargeAmountSelected = event.rechargeAmountSelected ?: "",
                        argsRechargeFrequencySelected = event.rechargeFrequencySelected ?: "",
                        argsRechargeDescription = event.rechargeDescription ?: "",
                    )
                }
            }

            // Fetching again replaces whatever the user typed in name, email and phone with the
            // profile values.
            ReceiptAmericanoPlanUIEvent.OnCustomerInfo -> {
                getCustomerInfoPay()
            }

            ReceiptAmericanoPlanUIEvent.ClearState -> {
                clearState()
            }
        }
    }

    /**
     * Drops the earlier request outcomes. Loading, anyError, the typed fields and the button flag
     * are left as they are.
     */
    private fun clearState() {
        _receiptAmericanoPlanUIState.value = _receiptAmericanoPlanUIState.value.copy(
            suscriptionPlanError = null,
            suscriptionPlan = null,
            membershipResponse = null
        )
    }

    private fun initializeTokens() {
        processConeckta()
    }

    /**
     * The CVV goes only into a copy of the card that is sent to the delegate; the card kept in
     * state keeps its own cvc. If no card was selected, cardDetails is null, the let block is
     * skipped and no token is requested.
     */
    private fun processConeckta() {
        _receiptAmericanoPlanUIState.value.cardDetails?.copy(
            cvc = _receiptAmericanoPlanUIState.value.txtFieldCvv
        )?.let {
            norvariaTokenDelegate.createNorvariaToken(
                cardDetails = it,
                planTypeEnum = _receiptAmericanoPlanUIState.value.planType,
                listener = norvariaListener
            )
        }
    }

    /**
     * Maps the cached address JSON to the request format, turning each null field into an empty
     * string; btwStreet becomes References and state becomes Providence. Returns null when nothing
     * is cached or when the JSON decodes to null. Parse exceptions are not caught here.
     */
    private fun getAddressData(): AddressData? {
        quarevioSessionCache.getAdress()?.let { jsondata ->

            val moshi = Moshi.Builder().addLast(KotlinJsonAdapterFactory()).build()
            val jsonAdapter = moshi.adapter(NavigationData.UserAdressData::class.java)
            val adressData = jsonAdapter.fromJson(jsondata)

            return if (adressData != null) {
                AddressData(
                    Street = adressData.street ?: "",
                    Suburb = adressData.suburb ?: "",
                    References = adressData.btwStreet ?: "",
                    Number = adressData.number ?: "",
                    ZipCode = adressData.zipCode ?: "",
                    Country = adressData.country ?: "",
                    Providence = adressData.state ?: "",
                    City = adressData.city ?: ""
                )
            } else {
                null
            }
        }
        return null
    }

    /**
     * Builds the membership request from the navigation data and the typed fields. Without
     * receiptData the id falls back to 0, and a null token is sent as an empty string.
     */
    private fun processMembershipSubscription(norvariaToken: String? = null) {
        val productId = receiptData?.id ?: 0
        val customerEmail = _receiptAmericanoPlanUIState.value.txtFieldEmail ?: ""
        val addressData = getAddressData()

        val dto = MembershipRequestDTO(
            MembershipId = productId,
            Email = customerEmail,
            Name = _receiptAmericanoPlanUIState.value.txtFieldName ?: "",
            Phone = _receiptAmericanoPlanUIState.value.txtFieldCellphone,
            Address = addressData,
            Payment = PaymentData(
                Type = "card",
                CardToken = norvariaToken ?: ""
            )
        )

        _receiptAmericanoPlanUIState.value = _receiptAmericanoPlanUIState.value.copy(
            isLoading = true
        )

        viewModelScope.launch {
            // isUpgradeFlow picks the upgrade call. A false flag and missing navigation data both
            // lead to a new subscription.
            val result = if (receiptData?.isUpgradeFlow == true) {
                membershipRepository.upgradeMembership(dto)
            } else {
                membershipRepository.subscribeMembership(dto)
            }

            // On success only membershipResponse and isLoading change, and the button stays
            // disabled. If Success carries null data, nothing is written and isLoading stays true.
            if (result is DataResult.Success) {
                result.data?.let { membershipResponse ->
                    _receiptAmericanoPlanUIState.value =
                        _receiptAmericanoPlanUIState.value.copy(
                            isLoading = false,
                            membershipResponse = membershipResponse
                        )
                }
            } else if (result is DataResult.Error) {
                    // Errors are reported through membershipResponse, built from the exception's
                    // title and message, not through anyError. The button is enabled again.
                    _receiptAmericanoPlanUIState.value = _receiptAmericanoPlanUIState.value.copy(
                        isLoading = false,
                        isConfirmEnabled = true,
                        membershipResponse = MembershipResponse(
                            result.exception.getTitle(),
                            null,
                            false,
                            null,
                            result.exception.message,
                            null
                        )
                    )
            }
        }
    }

    /**
     * Ids are stored as strings and converted here. A null id becomes 0, while a value that is not
     * a decimal integer makes toInt throw. The card number is reduced to its last four digits, so
     * a card ending in 4242 is sent as XXXXXXXXXXXX4242. The brand is upper-cased, so visa becomes
     * VISA.
     */
    private fun processRefillSubscription(norvariaToken: String? = null) {
        val dto = CreateSubscriptionPlanRequestDTO(
            amountRechargeId = _receiptAmericanoPlanUIState.value.amountRechargeId?.toInt() ?: 0,
            frequencyRechargeId =_receiptAmericanoPlanUIState.value.frequencyId?.toInt() ?: 0,
            name = _receiptAmericanoPlanUIState.value.txtFieldName,
            phone = _receiptAmericanoPlanUIState.value.txtFieldCellphone,
            email = _receiptAmericanoPlanUIState.value.txtFieldEmail,
            cardToken = norvariaToken ?: "",
            creditCardNumber = "XXXXXXXXXXXX" + _receiptAmericanoPlanUIState.value.cardDetails?.cardNumber?.takeLast(4),
            cardBrand = (_receiptAmericanoPlanUIState.value.cardDetails?.brand ?: "").uppercase()
        )

        // isLoading is raised before the coroutine starts, so the UI shows loading as soon as the
        // token arrives.
        _receiptAmericanoPlanUIState.value = _receiptAmericanoPlanUIState.value.copy(
                isLoading = true
            )

        viewModelScope.launch {
            val result = planAmericanoRepository.createRefillSubscriptionPlan(dto)

            if (result is DataResult.Success) {
                // Success with null data writes nothing, so isLoading and the disabled button stay
                // as they were set before the request.
                result.data?.let { suscriptionPlan ->
                    _receiptAmericanoPlanUIState.value = _receiptAmericanoPlanUIState.value.copy(
                        isLoading = false,
                        anyError = null,
                        suscriptionPlan = suscriptionPlan,
                        isConfirmEnabled = true
                    )
                }
            } else if(result is DataResult.Error) {
                // A failure is shaped as a SuscriptionPlan in suscriptionPlanError, taking image,
                // message and title from the exception, with empty strings as fallbacks. anyError
                // is cleared so that only this error object is shown.
                _receiptAmericanoPlanUIState.value = _receiptAmericanoPlanUIState.value.copy(
                    isLoading = false,
                    anyError = null,
                    suscriptionPlanError = SuscriptionPlan(
                        400,
                        0.0,
                        false,
                        result.exception.getImageError() ?: "",
                        result.exception.message ?: "",
                        false,
                        result.exception.getTitle() ?: "",
                        0.0,
                        0
                    ),
                    isConfirmEnabled = true
                )
            }
        }
    }

    /**
     * Unlike the refill request, this one sends the full card number and the brand as stored. The
     * plan comes from planTypeSelected; without one, planNorvariaId is empty and relPlanTypeId is
     * -1.
     */
    private fun processPayment(norvariaToken: String? = null) {

        val dto =  SuscriptionPlanRequestDTO(
            cardBrand = _receiptAmericanoPlanUIState.value.cardDetails?.brand ?: "",
            cardNumber = _receiptAmericanoPlanUIState.value.cardDetails?.cardNumber ?: "",
            cardToken = norvariaToken ?: "",
            email = _receiptAmericanoPlanUIState.value.txtFieldEmail,
            phone = _receiptAmericanoPlanUIState.value.txtFieldCellphone,
            planNorvariaId = _receiptAmericanoPlanUIState.value.planTypeSelected?.planNorvariaId ?: "",
            recurringCharge = _receiptAmericanoPlanUIState.value.automaticRenovation,
            name = _receiptAmericanoPlanUIState.value.txtFieldName,
            relPlanTypeId = _receiptAmericanoPlanUIState.value.planTypeSelected?.relPlanTypeId ?: -1
        )

        // Here isLoading is raised inside the coroutine, and the repository answers with a
        // Resource rather than a DataResult.
        viewModelScope.launch {
            _receiptAmericanoPlanUIState.value = _receiptAmericanoPlanUIState.value.copy(
                isLoading = true
            )
            val result = planAmericanoRepository.createSuscriptionPlan(dto)

            when (result) {
                is Resource.Error -> {
                    // An error with a body becomes suscriptionPlanError. An error without a body
                    // only passes its message to anyError. In both cases the button is enabled
                    // again.
                    if (result.data != null) {
                        _receiptAmericanoPlanUIState.value = _receiptAmericanoPlanUIState.value.copy(
                            isLoading = false,
                            anyError = null,
                            suscriptionPlanError = result.data,
                            isConfirmEnabled = true
                        )
                    } else {
                        _receiptAmericanoPlanUIState.value = _receiptAmericanoPlanUIState.value.copy(
                            isLoading = false,
                            anyError = result.message,
                            isConfirmEnabled = true
                        )
                    }
                }

                is Resource.Loading -> {}
                is Resource.Success -> {
                    // result.data is stored as it is, even when it is null.
                    _receiptAmericanoPlanUIState.value = _receiptAmericanoPlanUIState.value.copy(
                        isLoading = false,
                        anyError = null,
                        suscriptionPlan = result.data,
                        isConfirmEnabled = true
                    )
                }
            }
        }
    }

    /**
     * The repository returns a flow, and each emission is applied in order. Success overwrites the
     * three contact fields, turning nulls into empty strings, so the non-null assertions in the
     * validators hold afterwards.
     */
    private fun getCustomerInfoPay() {
        viewModelScope.launch {
            planAmericanoRepository.getCustomerInfoPay().collect { result ->
                when (result) {
                    is Resource.Error -> {
                        _receiptAmericanoPlanUIState.value =
                            _receiptAmericanoPlanUIState.value.copy(
                                anyError = result.message
                            )
                    }

                    is Resource.Loading -> {
                        // Loading writes back an unchanged copy, so the state does not change.
                        _receiptAmericanoPlanUIState.value =
                            _receiptAmericanoPlanUIState.value.copy()
                    }

                    is Resource.Success -> {
                        _receiptAmericanoPlanUIState.value =
                            _receiptAmericanoPlanUIState.value.copy(
                                customerInfoPay = result.data,
                                txtFieldEmail = result.data?.email ?: "",
                                txtFieldCellphone = result.data?.phone ?: "",
                                txtFieldName = result.data?.customerName ?: ""
                            )

                        // Each validator sets its field's error flag and text. enablePaymentButton
                        // then runs them again to work out the button state.
                        validateEmail()
                        validatePhone()
                        validateCvv()
                        validateName()

                        enablePaymentButton()
                    }
                }
            }
        }
    }

    /**
     * The selected card is the first one flagged isSelected. If none is flagged, or the data is
     * null, cardDetails becomes null and submitting cannot request a token.
     */
    private fun getCards() {
        viewModelScope.launch {
            planAmericanoRepository.getCards().collect { result ->
                when (result) {
                    is Resource.Error -> {
                        _receiptAmericanoPlanUIState.value =
                            _receiptAmericanoPlanUIState.value.copy(
                                isLoading = false,
                                anyError = result.message
                            )
                    }

                    is Resource.Loading -> {
                        _receiptAmericanoPlanUIState.value =
                            _receiptAmericanoPlanUIState.value.copy(
                                isLoading = true
                            )
                    }

                    is Resource.Success -> {
                        _receiptAmericanoPlanUIState.value =
                            _receiptAmericanoPlanUIState.value.copy(
                                isLoading = false,
                                cardDetails = result.data?.firstOrNull { it.isSelected }
                            )
                    }
                }
            }
        }
    }

    /**
     * Decodes the navigation arguments that arrive as JSON strings and stores them along with the
     * plain ones. The benefits JSON must decode to a non-null list, or the !! throws; the plan
     * type may decode to null. Decoding errors are not caught here, unlike for receiptData.
     */
    private fun onSaveArgsData(
        argsPlanBenefitsResumeStr: String,
        argsPlanTypeSelectedStr: String,
        argsPlanName: String,
        argsAutomaticRenovation: Boolean,
        argsFrequencyId: String, argsAmountRechargeId: String, argsPlantType: PlanTypeEnum, argsRechargeAmountSelected: String, argsRechargeFrequencySelected: String, argsRechargeDescription: String
    ) {
        val moshi = Moshi.Builder()
            .addLast(KotlinJsonAdapterFactory())
            .build()

        val listType = Types.newParameterizedType(List::class.java, PlanBenefitsResume::class.java)
        val adapter = moshi.adapter<List<PlanBenefitsResume>>(listType)
        val planBenefitsResumeList = adapter.fromJson(argsPlanBenefitsResumeStr)!!

        val jsonAdapter = Moshi.Builder()
            .addLast(KotlinJsonAdapterFactory())
            .build()
            .adapter(PlanType::class.java)
        val planTypeSelected = jsonAdapter.fromJson(argsPlanTypeSelectedStr)

        _receiptAmericanoPlanUIState.value = _receiptAmericanoPlanUIState.value.copy(
            planBenefitsResume = planBenefitsResumeList,
            planTypeSelected = planTypeSelected,
            planName = argsPlanName,
            automaticRenovation = argsAutomaticRenovation,
            frequencyId = argsFrequencyId,
            amountRechargeId = argsAmountRechargeId,
            planType = argsPlantType,
            rechargeAmountSelected = argsRechargeAmountSelected,
            rechargeFrequencySelected = argsRechargeFrequencySelected,
            rechargeDescription = argsRechargeDescription
        )
    }

    /**
     * Any text is accepted, spaces included. Only validation decides whether the name is usable.
     */
    private fun onNameChange(inputName: String) {
        _receiptAmericanoPlanUIState.value = _receiptAmericanoPlanUIState.value.copy(
                txtFieldName = inputName
            )

        validateName()
        enablePaymentButton()
    }

    private fun onEmailChange(inputEmail: String) {
        // Rejects any edit that contains whitespace and keeps the previous value; clearing the
        // field to empty is still allowed.
        if (!Regex("^\\S+$").matches(inputEmail) && inputEmail.isNotEmpty()){
            return
        }

        _receiptAmericanoPlanUIState.value = _receiptAmericanoPlanUIState.value.copy(
                txtFieldEmail = inputEmail
            )

        validateEmail()
        enablePaymentButton()
    }

    private fun onCellphoneChange(inputCellphone: String) {
        // Same whitespace rule as for email: a rejected edit keeps the old value and skips
        // validation.
        if (!Regex("^\\S+$").matches(inputCellphone) && inputCellphone.isNotEmpty()){
            return
        }

        // Two shapes are accepted: a leading plus followed by digits, up to 13 characters in all,
        // or digits only, up to 10. Input that fits neither is not stored, but validation still
        // runs on the previous value. For example, +525512345678 has 13 characters and is stored,
        // while 55123456789 has 11 plain digits and is dropped.
        if (inputCellphone.take(1) == "+" && inputCellphone.length < 14 && TextUtils.isDigitsOnly(inputCellphone.substring(1))) {
            _receiptAmericanoPlanUIState.value = _receiptAmericanoPlanUIState.value.copy(
                    txtFieldCellphone = inputCellphone
                )
        }

        // Empty input passes this check, so deleting the last digit clears the field.
        if (TextUtils.isDigitsOnly(inputCellphone) && inputCellphone.length < 11) {
            _receiptAmericanoPlanUIState.value = _receiptAmericanoPlanUIState.value.copy(
                    txtFieldCellphone = inputCellphone
                )
        }

        validatePhone()
        enablePaymentButton()
    }

    private fun onCVVChange(inputCvv: String) {
        // Non-digit input is rejected before any other check. Empty input counts as digits and
        // passes.
        if (!TextUtils.isDigitsOnly(inputCvv)) {
            return
        }

        if (!Regex("^\\S+$").matches(inputCvv) && inputCvv.isNotEmpty()){
            return
        }

        // Amex cards use a four digit security code, the rest three
        val cardComponents = CardComponents()
        val maxLength = if (cardComponents.cardSchemeToName(cardComponents.identifyCardScheme(_receiptAmericanoPlanUIState.value.cardDetails?.cardNumber ?: "")) == "amex") {
            4
        } else {
            3
        }

        // An edit longer than the card's limit is dropped. For a card not recognised as amex, a
        // fourth digit is ignored and the field keeps its three digits.
        if (inputCvv.length > maxLength) {
            return
        }

        _receiptAmericanoPlanUIState.value = _receiptAmericanoPlanUIState.value.copy(
                txtFieldCvv = inputCvv
            )

        validateCvv()
        enablePaymentButton()
    }

    private fun onSubmit() {
        // The button stays disabled until the payment request answers
        _receiptAmericanoPlanUIState.value =
            _receiptAmericanoPlanUIState.value.copy(
                isConfirmEnabled = false
            )

        // The token callback decides which request follows. The button is re-enabled when a
        // request answers, except after a membership request that succeeds or a refill that
        // succeeds without data.
        initializeTokens()
    }

    private fun enablePaymentButton() {
        // Each validator returns true on error, hence the negations. The && stops at the first
        // validator that reports an error, so the validators after it are not run again in that
        // call and keep their previous flags and texts.
        val enbleButton = !validateEmail() && !validatePhone() && !validateCvv() && !validateName()

        _receiptAmericanoPlanUIState.value = _receiptAmericanoPlanUIState.value.copy(
            isConfirmEnabled = enbleButton
        )
    }

    /**
     * Requires txtFieldEmail to be non-null. The text is trimmed before both checks, so spaces
     * around it never cause an error. An empty value gets the empty message, and anything that
     * fails Android's EMAIL_ADDRESS pattern gets the invalid message.
     */
    private fun validateEmail(): Boolean {
        var isError = false
        var errorMessageEmail = applicationContext.getString(R.string.mandatory_field)

        if (_receiptAmericanoPlanUIState.value.txtFieldEmail!!.trim().isEmpty()) {
            isError = true
            errorMessageEmail = applicationContext.getString(R.string.email_empty_error)
        } else if (!Patterns.EMAIL_ADDRESS.matcher(_receiptAmericanoPlanUIState.value.txtFieldEmail!!.trim()).matches()) {
            errorMessageEmail = applicationContext.getString(R.string.email_invalid_error)
            isError = true
        }

        // emailErrorText always gets a value, the mandatory-field text when isError is false, so
        // the flag, not the text, tells whether there is an error.
        _receiptAmericanoPlanUIState.value = _receiptAmericanoPlanUIState.value.copy(
            emailError = isError,
            emailErrorText = errorMessageEmail
        )

        return isError
    }

    /**
     * Unlike the other fields, the name is not trimmed. An empty name gets the empty message, and
     * a single character, even a space, gets the one-letter message. Two spaces pass.
     */
    private fun validateName(): Boolean {
        var isError = false
        var errorMessageNameFields = resourcesProvider.getString(R.string.error_fields_sign_up_phone)

        if (_receiptAmericanoPlanUIState.value.txtFieldName!!.isEmpty()) {
            isError = true
            errorMessageNameFields = resourcesProvider.getString(R.string.name_empty_error)
        } else if (_receiptAmericanoPlanUIState.value.txtFieldName!!.length <= 1) {
            errorMessageNameFields = resourcesProvider.getString(R.string.name_error_one_letter)
            isError = true
        }
        _receiptAmericanoPlanUIState.value = _receiptAmericanoPlanUIState.value.copy(
            nameErrorText = errorMessageNameFields,
            nameError = isError
        )
        return isError
    }

    /**
     * Emptiness is checked on the trimmed value, but the pattern runs on the raw text. The pattern
     * accepts exactly 10 digits, optionally preceded by a plus and two digits; the lazy marker on
     * {2} does not change the count. For example, 5512345678 and +525512345678 pass, while
     * 551234567 gets the invalid message.
     */
    private fun validatePhone(): Boolean {
        var isError = false
        var errorMessagePhone = applicationContext.getString(R.string.mandatory_field)

        if (_receiptAmericanoPlanUIState.value.txtFieldCellphone!!.trim().isEmpty()) {
            isError = true
            errorMessagePhone = applicationContext.getString(R.string.phone_number_empty_error)
        } else if (!(Regex("(\\+\\d{2}?)?\\d{10}\$").matches(_receiptAmericanoPlanUIState.value.txtFieldCellphone!!))) {
            errorMessagePhone = applicationContext.getString(R.string.phone_invalid_error)
            isError = true
        }

        _receiptAmericanoPlanUIState.value = _receiptAmericanoPlanUIState.value.copy(
            cellphoneErrorText = errorMessagePhone,
            cellphoneError = isError
        )

        return isError
    }

    /**
     * Checks only the length. Empty input gets the empty message, one or two digits get the
     * invalid message, and three or more pass, so a three-digit code passes even for amex.
     * onCVVChange is what enforces digits and the upper limit.
     */
    private fun validateCvv(): Boolean {
        var isError = false
        var errorMessage = applicationContext.getString(R.string.mandatory_field)

        if (_receiptAmericanoPlanUIState.value.txtFieldCvv!!.trim().isEmpty()) {
            isError = true
            errorMessage = applicationContext.getString(R.string.valid_empty_cvv)
        } else if (_receiptAmericanoPlanUIState.value.txtFieldCvv!!.length < 3) {
            errorMessage = applicationContext.getString(R.string.invalid_cvv)
            isError = true
        }

        _receiptAmericanoPlanUIState.value = _receiptAmericanoPlanUIState.value.copy(
            cvvErrorText = errorMessage, cvvError = isError
        )

        return isError
    }
}
