package com.quarevio.app.ui.card

import android.content.Context
import androidx.lifecycle.viewModelScope
import com.quarevio.app.R
import com.quarevio.app.core.di.CoreModule
import com.quarevio.app.core.network.DataResult
import com.quarevio.app.core.utils.preferences.QuarevioPreferences
import com.quarevio.app.domain.card.AddNewPaymentCardRepository
import com.quarevio.app.domain.card.MyCardsRepository
import com.quarevio.app.domain.card.model.CardDetails
import com.quarevio.app.ui.base.BaseStateViewModel
import com.quarevio.app.ui.components.CardComponents
import com.quarevio.app.ui.extension.isValidPhoneNumber
import com.quarevio.app.ui.extension.validate3Letters
import com.quarevio.app.ui.extension.validateIsNotEmpty
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.Moshi
import com.squareup.moshi.kotlin.reflect.KotlinJsonAdapterFactory
import java.text.ParseException
import java.text.SimpleDateFormat
import java.util.Calendar
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import mx.lorneno.android.validation.CardValidator

class AddNewPaymentCardViewModel(
    private val addNewPaymentCardRepository: AddNewPaymentCardRepository,
    private val myCardsRepository: MyCardsRepository,
    private val quarevioPreferences: QuarevioPreferences,
    private val resourcesProvider: CoreModule.ResourcesProvider,
    private val applicationContext: Context,
) : BaseStateViewModel<AddNewPaymentCardViewModel.UiState, AddNewPaymentCardViewModel.NavigationEvent>() {

    //para cuando se recarga directamente
    private fun validNameFieldRecharge() : Boolean {
        // Inverted flag: true means the name has an error. A null name counts as valid and returns
        // false; an empty name or one under 3 characters returns true.
        var maxLength = true
        val errorMessage =
            if (uiState.infoRecharge?.nombre?.isEmpty() == true) {
                resourcesProvider.getString(R.string.error_fields_sign_up_phone)
            } else if (uiState.infoRecharge?.nombre != null && uiState.infoRecharge?.nombre?.length!! < 3) {
                resourcesProvider.getString(R.string.name_error)
            } else {
                maxLength = false
                null
            }
        setUiState {
            copy(
                nameBillingError = errorMessage
            )
        }

        return maxLength
    }

    private fun validatePhoneRecharge() {
        setUiState {
            copy(
                idQuarevioError = when (uiState.infoRecharge?.telefono.isNullOrBlank()) {
                    true -> applicationContext.getString(R.string.phone_number_empty_error)
                    // Safe to force-unwrap because the blank check above excluded null.
                    false -> if (isValidPhoneNumber(uiState.infoRecharge?.telefono!!)) {
                        null
                    } else {
                        applicationContext.getString(R.string.phone_invalid_error)
                    }
                }
            )
        }
        enablePaymentButtonRecharge()
    }

    private fun isAmexCard(): Boolean {
        val cardIdentified =
            CardComponents().cardSchemeToName(CardComponents().identifyCardScheme((uiState.cardNumber ?: "")))
        // A null card number is identified as an empty string.
        return cardIdentified == "amex"
    }

    private fun getSavedCards() {
        setFetchState(BaseStateViewModel.FetchState.Loading())
        viewModelScope.launch(Dispatchers.IO) {
            myCardsRepository.getCards().apply {
                if (this is DataResult.Success) {
                    setFetchState(BaseStateViewModel.FetchState.None())
                    // Null data leaves the previous card list in place.
                    data?.let { cards ->
                        setUiState {
                            copy(cardDetailsList = cards)
                        }
                    }
                } else if (this is DataResult.Error) {
                    setFetchState(
                        BaseStateViewModel.FetchState.Error(
                            applicationContext.getString(R.string.error_message_generic)
                        )
                    )
                }
            }
        }
    }

    /**
     * Matches on the full card number against the loaded list and sets the error state as a side
     * effect. A null list counts as no duplicates.
     */
    private fun isRepeatedCard(): Boolean {
        uiState.cardDetailsList?.forEach {
            if (it.cardNumber == uiState.cardNumber) {
                setFetchState(
                    BaseStateViewModel.FetchState.Error(
                        applicationContext.getString(R.string.already_card_exist)
                    )
                )
                return true
            }
        }
        return false
    }

    private fun saveCard(isExit: Boolean = true) {
        // The duplicate check runs before the coroutine starts, so a repeated card shows the error
        // and never navigates away.
        if (isRepeatedCard()) {
            return
        }
        viewModelScope.launch {
            if (uiState.rechargeDirectly.not()) {
                addNewPaymentCardRepository.insertCard(
                    CardDetails(
                        nameCard = uiState.cardHolderName,
                        cvv = null,
                        expirationDate = uiState.expDate,
                        cardNumber = uiState.cardNumber,
                        typeCard = CardComponents().cardSchemeToName(
                            CardComponents().identifyCardScheme(uiState.cardNumber ?: "")
                        ),
                        isOpenPay = true
                    )
                )
            } else {
                val card = CardDetails(
                    nameCard = uiState.cardHolderName,
                    cvv = null,
                    expirationDate = uiState.expDate,
                    cardNumber = uiState.cardNumber,
                    typeCard = CardComponents().cardSchemeToName(
                        CardComponents().identifyCardScheme(uiState.cardNumber ?: "")
                    ),
                    isOpenPay = true
                )
                // With saving unchecked, the card is kept only as JSON in preferences instead of
                // being inserted into the repository. The CVV is null in both paths.
                if (uiState.checkSaveCard.not()) {
                    val moshi: Moshi =
                        Moshi.Builder()
                            .addLast(KotlinJsonAdapterFactory())
                            .build()
                    val jsonAdapter: JsonAdapter<CardDetails> =
                        moshi.adapter(CardDetails::class.java)
                    val json = jsonAdapter.toJson(card)
                    quarevioPreferences.setSavedCardChecked(json)
                } else {
                    addNewPaymentCardRepository.insertCard(card)
                }
            }
            // Navigation runs after the save step in the same coroutine.
            if (isExit) {
                pushNavigationEvent(NavigationEvent.ExitQuarevioPlan)
            }
        }
    }

    fun resetFetchState() {
        setFetchState(BaseStateViewModel.FetchState.None())
    }

    private fun validateName(name: String) {
        setUiState {
            copy(
                nameError = validate3Letters(
                    name,
                    applicationContext.getString(R.string.name_error)
                )
            )
        }
        // Run after the error is stored so the button reflects the new value.
        enableConfirmButton()
    }

    private fun validateExpiryDate(expirationMonth: Int, expirationYear: Int?): String? {
        if (!CardValidator.validateMonth(expirationMonth)) {
            return applicationContext.getString(R.string.exp_date_format_error)
        } else {
            if (expirationYear == null) {
                return applicationContext.getString(R.string.exp_date_format_error)
            }
            // Only a month and a year that are both single digits are rejected here; "1225"
            // arrives as month 12 and year 25 and goes on to parsing.
            if (!(expirationMonth.toString().length < 2 && expirationYear.toString().length < 2)) {
                val c = Calendar.getInstance()
                val sdf = SimpleDateFormat("MM-yy")
                try {
                    sdf.parse(
                        "$expirationMonth-$expirationYear"
                    )?.let { date ->
                        with(Calendar.getInstance()) {
                            time = date
                            // An expiry in the current month and year still passes, so a card
                            // counts as valid through its stated month. An earlier year gives the
                            // expired message, while an earlier month of this year gives the
                            // format message.
                            return when {
                                get(Calendar.YEAR) < c.get(Calendar.YEAR) -> applicationContext.getString(
                                    R.string.exp_date_exp_format_error
                                )

                                get(Calendar.YEAR) > c.get(
                                    Calendar.YEAR
                                ) -> null

                                get(Calendar.MONTH) < c.get(
                                    Calendar.MONTH
                                ) -> applicationContext.getString(R.string.exp_date_format_error)

                                else -> null
                            }
                        }
                    } ?: kotlin.run {
                        return applicationContext.getString(R.string.exp_date_exp_format_error)
                    }
                } catch (e: ParseException) {
                    return applicationContext.getString(R.string.exp_date_format_error)
                }
            } else {
                return applicationContext.getString(R.string.exp_date_format_error)
            }
            return applicationContext.getString(R.string.exp_date_format_error)
        }
    }

    private fun validateExpDate(date: String) {
        setUiState {
            copy(
                expDateError = validateIsNotEmpty(
                    date,
                    applicationContext.getString(R.string.exp_date_error)
                ) ?: validateExpiryDate(
                    expirationMonth = if (date.length < 4) 0 else date.substring(0, 2).toInt(),
                    expirationYear = if (date.length < 4) 0 else date.takeLast(2).toInt()
                )
            )
        }
        enableConfirmButton()
    }

    private fun validateCard(number: String) {
        setUiState {
            copy(
                cardError = if (CardValidator.validateNumber(number)) {
                    null
                } else {
                    applicationContext.getString(R.string.invalid_card)
                }
            )
        }
        enableConfirmButton()
    }

    private fun enableConfirmButton() {
        // Reads the error fields inside copy, so it sees the values just set. All three errors
        // must be blank and the terms accepted.
        setUiState {
            copy(
                isConfirmButtonEnabled =
                (cardError.isNullOrBlank()) &&
                        (nameError.isNullOrBlank()) &&
                        (expDateError.isNullOrBlank()) &&
                        checkTerms
            )
        }
    }

    private fun onSavePaymentMethod() {
        if (isRepeatedCard()) {
            return
        }
        // Unlike saveCard, this keeps the entered CVV in the card details.
        val cardDetails =
            CardDetails(
                nameCard = uiState.cardHolderName,
                expirationDate = uiState.expDate,
                cardNumber = uiState.cardNumber,
                typeCard = CardComponents().cardSchemeToName(
                    CardComponents().identifyCardScheme(uiState.cardNumber ?: "")
                ),
                isOpenPay = true,
                cvv = uiState.cvv
            )
        // The details are set before rechargeDirectly turns true, so state with the flag set
        // already holds the card.
        setUiState { copy(cardDetails = cardDetails) }
        setUiState { copy(rechargeDirectly = true) }
    }

    private fun enablePaymentButton() {
        setUiState {
            copy(
                isPaymentEnabled = (cvvError == null)
            )
        }
    }
}
