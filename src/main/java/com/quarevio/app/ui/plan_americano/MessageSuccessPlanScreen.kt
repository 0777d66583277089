/*
 * Shows the outcome of a plan subscription, read as JSON from the previous back-stack entry's
 * saved state, and sends the user onward. MessageSuccessPlanScreen parses that JSON into a
 * SuscriptionPlan once, then renders MessageInfo either bare (code 400) or inside a top app bar.
 * Back presses, the dialog's confirm action and most button paths end at MiQuarevioNavScreen,
 * popping to it when it is already on the stack and otherwise navigating to it above HomeScreen. A
 * gift order changes both flows: back asks for confirmation, and the button opens the gift
 * location screen.
 */
package com.quarevio.app.ui.plan_americano

import android.content.Context
import androidx.activity.compose.BackHandler
import androidx.compose.material3.SnackbarHostState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.AnnotatedString
import androidx.navigation.NavController
import androidx.navigation.compose.rememberNavController
import com.quarevio.app.R
import com.quarevio.app.core.utils.TabletPhonePreview
import com.quarevio.app.domain.plan_americano.model.SuscriptionPlan
import com.quarevio.app.ui.components.AlertDialogComp
import com.quarevio.app.ui.components.MessageInfoComp
import com.quarevio.app.ui.components.TopAppBarComp
import com.quarevio.app.ui.navigation.AppRoutes
import com.quarevio.app.ui.navigation.NavigationData
import com.squareup.moshi.Moshi
import com.squareup.moshi.kotlin.reflect.KotlinJsonAdapterFactory

@Composable
fun MessageSuccessPlanScreen(
    navController: NavController
) {
    // Used only by TopAppBarComp; the 400 layout has no snackbar host.
    val snackbarHostState = remember { SnackbarHostState() }
    val planInfo = remember { mutableStateOf<SuscriptionPlan?>(null) }
    val context = LocalContext.current
    val isCancelNextStepDialogVisible = remember { mutableStateOf(false) }

    // False while planInfo is still null (before parsing or after a failed parse), so back
    // navigates straight away until a result with a gift order arrives.
    val hasGiftOrder = planInfo.value?.hasGiftOrder == true

    // The previous screen leaves the subscription result as JSON in its saved state
    LaunchedEffect(key1 = true) {
        // The error key wins when both are present; with neither, an empty string is handed to the
        // parser.
        val responseCall = navController.previousBackStackEntry?.savedStateHandle?.get<String>("SuscriptionError")
            ?: navController.previousBackStackEntry?.savedStateHandle?.get<String>("SuscriptionSuccess")
            ?: ""

        // Any parse exception becomes null, and MessageInfo then falls back to an empty title,
        // message and image URL.
        planInfo.value = runCatching {
            Moshi.Builder().addLast(KotlinJsonAdapterFactory()).build()
                .adapter(SuscriptionPlan::class.java)
                .fromJson(responseCall)
        }.getOrNull()
    }

    fun handleBack() {
        if (hasGiftOrder) {
            isCancelNextStepDialogVisible.value = true
        } else {
            // Without MiQuarevioNavScreen on the stack, navigate to it and clear everything above
            // HomeScreen, keeping HomeScreen. launchSingleTop stops a second copy if it is already
            // on top. If it is on the stack, pop back to it and keep it.
            if (navController.currentBackStack.value.none { it.destination.route == AppRoutes.MiQuarevioNavScreen.route }) {
                navController.navigate(AppRoutes.MiQuarevioNavScreen.route) {
                    popUpTo(AppRoutes.HomeScreen.route) {
                        inclusive = false
                    }
                    launchSingleTop = true
                }
            } else {
                navController.popBackStack(AppRoutes.MiQuarevioNavScreen.route, false)
            }
        }
    }

    // Replaces the default system-back pop with handleBack, so the 400 layout, which has no top
    // bar, is still exited through the same rules.
    BackHandler { handleBack() }

    if (isCancelNextStepDialogVisible.value) {
        // Confirming repeats handleBack's non-gift navigation; dismissing only hides the dialog
        // and leaves the user on this screen.
        AlertDialogComp(
            stringResource(R.string.cancel_delivery_dialog_title),
            stringResource(R.string.cancel_delivery_dialog_subtitle),
            stringResource(R.string.calncel_btn),
            stringResource(R.string.txt_exit),
            onDismiss = { isCancelNextStepDialogVisible.value = false },
            onConfirm = {
                if (navController.currentBackStack.value.none { it.destination.route == AppRoutes.MiQuarevioNavScreen.route }) {
                    navController.navigate(AppRoutes.MiQuarevioNavScreen.route) {
                        popUpTo(AppRoutes.HomeScreen.route) {
                            inclusive = false
                        }
                        launchSingleTop = true
                    }
                } else {
                    navController.popBackStack(AppRoutes.MiQuarevioNavScreen.route, false)
                }
            },
            true
        )
    }

    // Code 400 is the one value that changes layout here; every other code, including a null plan,
    // gets the top app bar.
    if (planInfo.value?.code == 400) {
        MessageInfo(planInfo.value, hasGiftOrder, navController, context)
    } else {

        TopAppBarComp(
            snackbarHostState = snackbarHostState,
            onBackClick = { handleBack() },
            titleImg = R.drawable.plan_quarevio_header,
            content = { MessageInfo(planInfo.value, hasGiftOrder, navController, context) }
        )
    }

}

@Composable
fun MessageInfo(
    planInfo: SuscriptionPlan?,
    hasGiftOrder: Boolean,
    navController: NavController,
    context: Context
) {
    // Terms appear only when there is no gift order and the code is not 400, so a gift result or a
    // 400 result never shows them.
    MessageInfoComp(
        title = planInfo?.title ?: "",
        subtitle = AnnotatedString(planInfo?.message ?: ""),
        btnText = stringResource(
            if (hasGiftOrder) R.string.btn_see_location else R.string.btn_continue_error_transaction
        ),
        showTerms = !hasGiftOrder && planInfo?.code != 400,
        showTermsSecondary = false,
        onTermsClick = {
            val url = "https://app.example/TermsAndConditions?origin=app"
            val titleNavArgument = context.getString(R.string.title_web_view_terms)

            val jsonRequest = Moshi.Builder().addLast(KotlinJsonAdapterFactory()).build()
                .adapter(NavigationData.OpenWebViewData::class.java)
                .toJson(NavigationData.OpenWebViewData(url, titleNavArgument))

            navController.navigate(AppRoutes.BaseWebViewScreen.passUrl(jsonRequest))
        },
        imageUrl = planInfo?.imageUrl ?: "",
        btnAction = {
            if (hasGiftOrder) {
                // The client plan id goes through the current entry's saved state, the same
                // channel this screen reads its own input from.
                navController.currentBackStackEntry?.savedStateHandle?.set("PlanClienteId", planInfo?.idPlanClient)
                navController.navigate(AppRoutes.GiftLocationScreen.route)
            } else {
                if (planInfo?.code == 400) {
                    // For a 400 reached from MembershipDetailScreen, the user is first moved to
                    // MiQuarevioNavScreen. The pop below then runs on the resulting stack.
                    if (navController.currentBackStack.value.any { it.destination.route == AppRoutes.MembershipDetailScreen.route }) {
                        if (navController.currentBackStack.value.none { it.destination.route == AppRoutes.MiQuarevioNavScreen.route }) {
                            navController.navigate(AppRoutes.MiQuarevioNavScreen.route) {
                                popUpTo(AppRoutes.HomeScreen.route) {
                                    inclusive = false
                                }
                                launchSingleTop = true
                            }
                        } else {
                            navController.popBackStack(AppRoutes.MiQuarevioNavScreen.route, false)
                        }
                    }
                    // Runs for every 400 result. If ContractAmericanoPlanScreen is no longer on
                    // the stack, popBackStack returns false and the stack stays as it is.
                    navController.popBackStack(AppRoutes.ContractAmericanoPlanScreen.route, false)
                } else {
                    if (navController.currentBackStack.value.none { it.destination.route == AppRoutes.MiQuarevioNavScreen.route }) {
                        navController.navigate(AppRoutes.MiQuarevioNavScreen.route) {
                            popUpTo(AppRoutes.HomeScreen.route) {
                                inclusive = false
                            }
                            launchSingleTop = true
                        }
                    } else {
                        navController.popBackStack(AppRoutes.MiQuarevioNavScreen.route, false)
                    }
                }
            }
        },
        secondaryBtnAction = {}
    )
}

@Composable
@TabletPhonePreview
fun MessageInfoAmericanoScreenPreview() {
    // A fresh controller has no previous entry, so the preview always shows the empty, null-plan
    // state.
    MessageSuccessPlanScreen(navController = rememberNavController())
}
