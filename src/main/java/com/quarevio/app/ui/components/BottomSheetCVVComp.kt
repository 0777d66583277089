/*
 * Draws the payment confirmation form that sits inside a bottom sheet, where the user confirms a
 * CVV and, for a new payment, edits holder name, email and phone. The composable holds no state of
 * its own: every shown value comes from its parameters, and every edit or press goes back to the
 * caller through a callback, so the caller must store each change and pass it back for typed text
 * to appear. A nullable isChangingPayment flag picks between the payment layout and the
 * payment-change layout, and decides the title and button text. Space at the bottom grows with the
 * on-screen keyboard, with different amounts for tablets and phones.
 */
package com.quarevio.app.ui.components

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.widthIn
import androidx.compose.foundation.layout.WindowInsets
import androidx.compose.foundation.layout.ime
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.Text
import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.res.booleanResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.input.ImeAction
import androidx.compose.ui.text.input.KeyboardType
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.quarevio.app.R
import com.quarevio.app.domain.card.model.CardDetails
import com.quarevio.app.domain.card.model.InfoRecharge
import com.quarevio.app.ui.compose.ButtonLoginRedWithFont
import com.quarevio.app.ui.extension.isKeyboardVisible
import com.quarevio.app.ui.extension.pxToDp
import com.quarevio.app.ui.theme.blackApp
import com.quarevio.app.ui.theme.brandonGrotesqueBold
import com.quarevio.app.ui.theme.brandonGrotesqueReg
import com.quarevio.app.ui.theme.gilroyBold
import com.quarevio.app.ui.theme.gilroyExtraBold

/**
 * The nullable Boolean flags are compared with == true or == false, so null acts as neither. For
 * example, isChangingPayment = null gives the payment title and button text but the change-payment
 * subtitle, and hideTransactionAmount = null shows the spacer instead of the amount row.
 */
@Composable
fun BottomSheetContent(
    onHolderNameChanged: (String) -> Unit,
    onEmailChanged: (String) -> Unit,
    onCVVChanged: (String) -> Unit,
    onPhoneChanged: (String) -> Unit,
    onConfirmPaymentPress: () -> Unit,
    hideTransactionAmount: Boolean? = false,
    cvvError: String? = null,
    holderNameError: String? = null,
    emailError: String? = null,
    phoneError: String? = null,
    recharge: InfoRecharge? = null,
    details: CardDetails? = null,
    currency: String? = null,
    cvv: String? = null,
    isEmailValid: Boolean? = false,
    isChangingPayment: Boolean? = false,
    amount: Double? = null,
) {
    Box(modifier = Modifier) {
        // The content is kept between 300 and 500 dp wide and scrolls vertically, so the keyboard
        // spacer at the bottom can push the form taller than the sheet. rememberScrollState keeps
        // the scroll position across recompositions.
        Column (modifier = Modifier.widthIn(min = 300.dp, max = 500.dp)
                .padding(horizontal = 20.dp)
                .verticalScroll(state = rememberScrollState()),
            horizontalAlignment = Alignment.CenterHorizontally
        ) {
            val titleTextId: Int =
                if (isChangingPayment == true) R.string.confirm_change_payment_title else R.string.confirm_payment_title
            Text(modifier = Modifier
                .widthIn(min = 300.dp, max = 500.dp)
                .fillMaxWidth(),
                text = stringResource(id = titleTextId),
                style = TextStyle(
                    fontSize = 26.sp,
                    color = MaterialTheme.colorScheme.blackApp,
                    fontWeight = FontWeight.Bold,
                    fontFamily = gilroyExtraBold,
                    textAlign = TextAlign.Start))
            // This branch runs only when isChangingPayment is exactly false; true or null fall
            // through to the subtitle in the else branch.
            if (isChangingPayment == false) {
                if (hideTransactionAmount == false) {
                    Row(modifier = Modifier
                        .widthIn(min = 300.dp, max = 500.dp)
                        .padding(top = 5.dp, bottom = 15.dp)
                        .fillMaxWidth(),
                        verticalAlignment = Alignment.Top,
                        horizontalArrangement = Arrangement.Start) {
                        Text(text = stringResource(R.string.transaction_amount),
                            style = TextStyle(fontSize = 16.sp,
                                color = MaterialTheme.colorScheme.blackApp,
                                fontWeight = FontWeight.Medium,
                                fontFamily = brandonGrotesqueReg,
                                textAlign = TextAlign.Start))
                        // No number formatting is applied: amount 12.5 with currency "MXN" shows
                        // "12.5 MXN", and null amount and currency show "0.0 " with a trailing
                        // space.
                        Text(text = "${amount ?: 0.0} ${currency.orEmpty()}",
                            style = TextStyle(fontSize = 16.sp,
                                color = MaterialTheme.colorScheme.blackApp,
                                fontWeight = FontWeight.Bold,
                                fontFamily = brandonGrotesqueBold,
                                textAlign = TextAlign.Start))
                    }
                } else {
                    // This Spacer has no size of its own, so it takes only its padding, giving a
                    // 20 dp gap where the amount row would have been.
                    Spacer(modifier = Modifier
                        .padding(top = 5.dp, bottom = 15.dp))
                }
                Text(modifier = Modifier
                    .widthIn(min = 300.dp, max = 500.dp)
                    .fillMaxWidth(),
                    text = stringResource(R.string.user_data),
                    style = TextStyle(fontSize = 20.sp,
                        color = MaterialTheme.colorScheme.blackApp,
                        fontFamily = gilroyBold,
                        textAlign = TextAlign.Start))
                Spacer(modifier = Modifier.padding(vertical = 5.dp))
                // Fields show recharge values rather than local text, so the caller must write the
                // normalized value back into recharge for typing to show. The split on single
                // spaces keeps repeated spaces, because empty pieces are joined back unchanged,
                // for example "ana  maria" becomes "Ana  Maria". Only the first letter of each
                // word is changed, so "aNA" becomes "ANA".
                TextFieldGeneral(modifier = Modifier
                    .widthIn(min = 300.dp, max = 500.dp)
                    .fillMaxWidth(),
                    title = stringResource(R.string.holder_name),
                    placeholder = stringResource(R.string.placeholder_name_plan),
                    value = recharge?.nombre.orEmpty(),
                    onValueChange = {
                        // Capitalize every word of the typed holder name
                        val normalizedTypedData = it.split(" ").joinToString(" ") { userStr ->
                            @Suppress("DEPRECATION")
                            userStr.capitalize()
                        }
                        onHolderNameChanged(normalizedTypedData)
                    },
                    isError = holderNameError != null,
                    errorMessage = holderNameError.orEmpty(),
                    imeAction = ImeAction.Next
                )
                Spacer(modifier = Modifier.padding(vertical = 5.dp))
                TextFieldGeneral(modifier = Modifier
                    .widthIn(min = 300.dp, max = 500.dp)
                    .fillMaxWidth(),
                    title = stringResource(R.string.login_email_title),
                    placeholder = stringResource(R.string.placeholder_email_plan),
                    value = recharge?.email.orEmpty(),
                    onValueChange = { onEmailChanged(it) },
                    isError = emailError != null,
                    errorMessage = emailError.orEmpty(),
                    imeAction = ImeAction.Next)
                // Unlike the fields above, this one uses the phone keyboard, and no Spacer sits
                // between it and the email field.
                TextFieldGeneral(modifier = Modifier
                    .widthIn(min = 300.dp, max = 500.dp)
                    .fillMaxWidth(),
                    title = stringResource(R.string.mobile_number_title),
                    placeholder = stringResource(R.string.placeholder_cell_phone_plan),
                    value = recharge?.telefono.orEmpty(),
                    onValueChange = { onPhoneChanged(it) },
                    isError = phoneError != null,
                    errorMessage = phoneError.orEmpty(),
                    imeAction = ImeAction.Next,
                    keyboardType = KeyboardType.Phone)
            } else {
                Text(modifier = Modifier
                    .widthIn(min = 300.dp, max = 500.dp)
                    .padding(top = 5.dp, bottom = 8.dp)
                    .fillMaxWidth(),
                    text = stringResource(R.string.confirm_change_payment_subitle),
                    style = TextStyle(fontSize = 16.sp,
                        color = MaterialTheme.colorScheme.blackApp,
                        fontWeight = FontWeight.Medium,
                        fontFamily = brandonGrotesqueReg,
                        textAlign = TextAlign.Start))
            }
            Text(modifier = Modifier
                .widthIn(min = 300.dp, max = 500.dp)
                .padding(bottom = 5.dp)
                .fillMaxWidth(),
                text = stringResource(R.string.confirm_cvv),
                style = TextStyle(fontSize = 18.sp,
                    color = MaterialTheme.colorScheme.blackApp,
                    fontFamily = gilroyBold,
                    textAlign = TextAlign.Start))
            // The card line is empty when details or its cardNumber is null; a null brand is
            // passed on as an empty string.
            Text(modifier = Modifier
                .widthIn(min = 300.dp, max = 500.dp)
                .fillMaxWidth(),
                text = details?.let { cc ->
                    cc.cardNumber?.let { cardNumber ->
                        cardNumber.formatCrediCardNumber(
                            stringResource(R.string.card),
                            cc.brand ?: "")
                    }
                } ?: "",
                style = TextStyle(fontSize = 14.sp,
                    color = MaterialTheme.colorScheme.blackApp,
                    fontFamily = brandonGrotesqueReg,
                    textAlign = TextAlign.Start))
            // The error state follows cvvError alone. When cvvError is null, the supporting text
            // falls back to the error_fields_sign_up_phone string with isError set to false.
            PasswordTextField(
                value = cvv ?: "",
                onValueChange = { onCVVChanged(it) },
                label = stringResource(id = R.string.placeholder_cvv),
                supportingText = cvvError ?: stringResource(R.string.error_fields_sign_up_phone),
                isError = cvvError != null,
                keyboardType = KeyboardType.NumberPassword
            )
            Column(modifier = Modifier
                .widthIn(min = 300.dp, max = 500.dp)
                .padding(top = 15.dp, bottom = 15.dp)
                .fillMaxWidth(),
                horizontalAlignment = Alignment.Start) {
                // Only isEmailValid enables the button, and null counts as disabled. The CVV, name
                // and phone errors do not affect it.
                val confirmTextId: Int =
                    if (isChangingPayment == true) R.string.confirm_change_payment_btn else R.string.make_payment
                ButtonLoginRedWithFont(onClick = { onConfirmPaymentPress() },
                    text = stringResource(confirmTextId),
                    fontFamily = brandonGrotesqueBold,
                    fontWeight = FontWeight.Bold,
                    enabled = isEmailValid ?: false,
                    fontSize = 20.sp
                )
            }
            // Leave room below the form so the soft keyboard does not cover it
            if (booleanResource(R.bool.is_tablet)) {
                // On tablets, 220 is added to the keyboard height in pixels before the pxToDp
                // conversion, so an IME bottom of 600 px gives a spacer for 820 px. Without a
                // visible keyboard, the spacer is a fixed 90 dp.
                if (isKeyboardVisible()) {
                    Spacer(modifier = Modifier.height(pxToDp(WindowInsets.ime.getBottom(density = LocalDensity.current)+220)))
                } else {
                    Spacer(modifier = Modifier.height(90.dp))
                }
            } else {
                if (isKeyboardVisible()) {
                    // On phones the spacer equals the keyboard height alone, converted from
                    // pixels, and shrinks to 10 dp when the keyboard is hidden.
                    Spacer(modifier = Modifier.height(pxToDp(WindowInsets.ime.getBottom(density = LocalDensity.current))))
                } else {
                    Spacer(modifier = Modifier.height(10.dp))
                }
            }
        }
    }
}

/**
 * The preview passes null data, so it shows the payment layout with an amount of "0.0 ", empty
 * fields, an empty card line and a disabled button, since isEmailValid is false.
 */
@Preview(showBackground = true)
@Composable
fun BottomSheetContentPreview() = BottomSheetContent(
    onConfirmPaymentPress = {},
    onHolderNameChanged = {},
    onEmailChanged = {},
    onPhoneChanged = {},
    onCVVChanged = {},
    isChangingPayment = false,
    emailError = null,
    phoneError = null,
    cvvError = null,
    recharge = null,
    details = null,
    currency = null,
    cvv = null,
    isEmailValid = false,
    amount = 0.0,
)
