/*
 * Shows the outcome of a payment. PaymentResultScreen collects the view model's UI state, runs a
 * one-second fade-in and picks navigation from the previous-screen marker. When that marker is
 * "plan_config", the content is wrapped in a top app bar, and both back and continue return to the
 * plan details route; otherwise continue pops a single entry. PaymentResultScreenMain turns the
 * state into a title, subtitle, image and amount for MessageInfoComp. The alpha is passed on as
 * State rather than a Float.
 */
package com.quarevio.app.ui.card

import androidx.compose.animation.core.animateFloatAsState
import androidx.compose.animation.core.tween
import androidx.compose.foundation.layout.Box
import androidx.compose.material3.SnackbarHostState
import androidx.compose.material3.Surface
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.State
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.AnnotatedString
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.navigation.NavController
import com.quarevio.app.R
import com.quarevio.app.core.utils.TabletPhonePreview
import com.quarevio.app.ui.components.MessageInfoComp
import com.quarevio.app.ui.components.TopAppBarComp
import com.quarevio.app.ui.components.provider.LocalCurrencyFormatter
import com.quarevio.app.ui.navigation.AppRoutes
import kotlinx.coroutines.delay

@Composable
fun PaymentResultScreen(
    navController: NavController,
    model: PaymentResultViewModel = hiltViewModel()
) {
    val uiState by model.uiStateFlow.collectAsState()
    // Starts false so the first frame has alpha 0; setting it to true once animates alpha to 1
    // over 1000 ms.
    var startAnimation by remember { mutableStateOf(false) }
    val alphaAnim = animateFloatAsState(
        targetValue = if (startAnimation) 1f else 0f,
        animationSpec = tween(
            durationMillis = 1000
        ), label = ""
    )

    val snackbarHostState = remember { SnackbarHostState() }

    // Keyed on a constant, so it runs once while the screen stays in composition, not on each
    // recomposition.
    LaunchedEffect(true) {
        startAnimation = true
        delay(2000)
    }

    fun onContinuePress() {
        if(uiState.paymentStatusData?.prevScreen == "plan_config") {
            // With inclusive false, AmericanoPlanDetailsScreen stays on the stack and only the
            // entries above it are removed.
            navController.popBackStack(AppRoutes.AmericanoPlanDetailsScreen.route, false)
        } else {
            navController.popBackStack()
        }
    }

    if(uiState.paymentStatusData?.prevScreen == "plan_config") {
        TopAppBarComp(
            snackbarHostState = snackbarHostState,
            titleImg = R.drawable.plan_quarevio_header,
            onBackClick = { navController.popBackStack(AppRoutes.AmericanoPlanDetailsScreen.route, false) }
        ) {
            PaymentResultScreenMain(
                state = uiState,
                onContinuePress = { onContinuePress() },
                alphaAnim = alphaAnim
            )
        }
    } else {
        PaymentResultScreenMain(
            state = uiState,
            onContinuePress = { onContinuePress() },
            alphaAnim = alphaAnim
        )
    }
}

@Composable
fun PaymentResultScreenMain(
    state: PaymentResultViewModel.UiState?,
    onContinuePress: () -> Unit,
    alphaAnim: State<Float>,
) {
    val currencyFormat = LocalCurrencyFormatter.current
    val data = state?.paymentStatusData
    val title: String
    val subtitle: AnnotatedString

    // Null data counts as a failure, so a null state shows the failure title with an empty
    // subtitle.
    if(data != null && data.isSuccess) {
        if(data.isRecharge) {
            title = stringResource(id = R.string.transaction_success)
            subtitle = AnnotatedString(stringResource(id = R.string.transaction_success_subtitle))
        } else {
            title = data.title
            subtitle = AnnotatedString(data.subtitle)
        }
    } else {
        title = stringResource(id = R.string.transaction_fail)
        subtitle = AnnotatedString(data?.subtitle ?: "")
    }

    // The amount is built only on success, for example "$" + formatted amount + " " + the currency
    // code; a null amount is formatted as 0.0.
    val total = if(state != null && data != null && data.isSuccess) "\$" + currencyFormat.formatDecimal(data.amount ?: 0.0) + " " + data.codigoMoneda else ""

    Surface {
        Box(
            contentAlignment = Alignment.Center
        ) {
            // takeIf picks at most one image source: a URL for non-recharge payments and a
            // drawable for recharges. With null data, both are null.
            MessageInfoComp(
                imageUrl = data?.takeIf { !it.isRecharge }?.imgUrl,
                title = title,
                imageRes = data?.takeIf { it.isRecharge }?.imgDrawable,
                subtitle = subtitle,
                btnText = stringResource(id = R.string.signup_continue),
                highlight = total,
                btnAction = { onContinuePress() },
                secondaryBtnTxt = null,
                secondaryBtnAction = {},
                state = alphaAnim
            )
        }
    }
}

@TabletPhonePreview
@Composable
fun WelcomeScreenMainPreview() {
    // Previews the null-state path, which renders the failure layout with no amount.
    PaymentResultScreenMain(
        state = null,
        onContinuePress = {},
        alphaAnim = animateFloatAsState(2f)
    )
}
