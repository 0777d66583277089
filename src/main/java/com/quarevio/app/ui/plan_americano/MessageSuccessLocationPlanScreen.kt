/*
 * Shows a success message for a delivery-location gift plan, using data the previous screen left
 * as a JSON string in its saved state. On first composition a LaunchedEffect reads that string,
 * parses it with Moshi into CreateOrderGift and stores it in planData. Because of this, the first
 * frame renders with empty strings until the parsed fields arrive. System back, the top bar back
 * action and the main button all end on MiQuarevioNavScreen. The terms callback serializes
 * OpenWebViewData to JSON and passes it inside the web view route.
 */
package com.quarevio.app.ui.plan_americano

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
import com.quarevio.app.domain.plan_americano.model.CreateOrderGift
import com.quarevio.app.ui.components.MessageInfoComp
import com.quarevio.app.ui.components.TopAppBarComp
import com.quarevio.app.ui.navigation.AppRoutes
import com.quarevio.app.ui.navigation.NavigationData
import com.squareup.moshi.Moshi
import com.squareup.moshi.kotlin.reflect.KotlinJsonAdapterFactory

/**
 * Message success location plan screen.
 *
 * @param navController
 */
@Composable
fun MessageSuccessLocationPlanScreen(navController: NavController) {
    // Remembered so the same host state survives recomposition; it is handed to TopAppBarComp.
    val state = remember { SnackbarHostState() }
    // Captured during composition because the terms click lambda runs outside composition and
    // cannot call stringResource.
    val context = LocalContext.current
    // Stays null when the previous entry has no "DeliveryLocation" string, and the message fields
    // then fall back to empty text.
    val planData = remember { mutableStateOf<CreateOrderGift?>(null) }
    
    // Get delivery location data from navigation arguments
    LaunchedEffect(true) {
        // The constant key makes this run once when the screen enters composition. The sender must
        // have put the string on its own savedStateHandle before navigating, and a missing
        // previous entry yields null.
        val args = navController.previousBackStackEntry
            ?.savedStateHandle
            ?.get<String>("DeliveryLocation")
        // KotlinJsonAdapterFactory is added last, so Moshi's built-in adapters take precedence and
        // reflection covers the Kotlin model.
        val adapterMoshi = Moshi.Builder().addLast(KotlinJsonAdapterFactory()).build()
        val adapter = adapterMoshi.adapter(CreateOrderGift::class.java)
        // Parsing is skipped when args is null; writing planData.value triggers a recomposition
        // with the parsed fields.
        planData.value = args?.let { adapter.fromJson(it) }
    }

    // Handle system back button
    val onSysBackClick: () -> Unit = {
        // Navigate back to main Mi Quarevio screen
        navController.popBackStack(
            AppRoutes.MiQuarevioNavScreen.route,
            inclusive = false
        )
    }
    // System back pops everything above MiQuarevioNavScreen and keeps that screen (inclusive =
    // false).
    BackHandler(onBack = onSysBackClick)

    TopAppBarComp(
        snackbarHostState = state,
        titleImg = R.drawable.plan_quarevio_header,
        onBackClick = {
            if (navController.currentBackStack.value.any {
                    // If MiQuarevioNavScreen is already on the back stack, return to it rather
                    // than adding a second copy.
                    it.destination.route == AppRoutes.MiQuarevioNavScreen.route
                }
            ) {
                // With inclusive false, MiQuarevioNavScreen stays as the visible destination and
                // everything above it, including this screen, is discarded.
                navController.popBackStack(
                    AppRoutes.MiQuarevioNavScreen.route,
                    inclusive = false
                )
            } else {
                // Otherwise the stack is cleared down to HomeScreen and MiQuarevioNavScreen is
                // pushed on top; launchSingleTop prevents a duplicate at the top.
                navController.navigate(AppRoutes.MiQuarevioNavScreen.route) {
                    launchSingleTop = true
                    // Example: a stack of HomeScreen, A, B and this screen becomes HomeScreen then
                    // MiQuarevioNavScreen.
                    popUpTo(AppRoutes.HomeScreen.route) {
                        inclusive = false
                    }
                }
            }
        }
    ) {
        // Subtitle wraps the plain message in an AnnotatedString with no styling.
        MessageInfoComp(
            imageUrl = planData.value?.imageUrl ?: "",
            title = planData.value?.title ?: "",
            subtitle = AnnotatedString(
                planData.value?.message ?: ""
            ),
            showTerms = false,
            showTermsSecondary = false,
            secondaryBtnAction = {},
            btnText = stringResource(R.string.btn_continue_gift),
            onTermsClick = {
                val goTo = NavigationData.OpenWebViewData(
                    url = "https://portal.example/TermsAndConditions?origin=app",
                    title = context.getString(R.string.title_web_view_terms)
                )

                val moshi = Moshi.Builder().addLast(KotlinJsonAdapterFactory()).build()
                val jsonAdapter = moshi.adapter(NavigationData.OpenWebViewData::class.java)
                val jsonArgs = jsonAdapter.toJson(goTo)

                // Navigate to WebView for terms and conditions
                navController.navigate(
                    route = AppRoutes.BaseWebViewScreen.passUrl(
                        value = jsonArgs
                    ),
                )
            },
            btnAction = {
                if (navController.currentBackStack.value.any {
                        // Same return logic as the home button, so both exits end on
                        // MiQuarevioNavScreen.
                        it.destination.route == AppRoutes.MiQuarevioNavScreen.route
                    }
                ) {
                    // This mirrors the top bar's onBackClick branch exactly, so changes to either
                    // exit path should be made in both places.
                    navController.popBackStack(
                        AppRoutes.MiQuarevioNavScreen.route,
                        inclusive = false
                    )
                } else {
                    navController.navigate(AppRoutes.MiQuarevioNavScreen.route) {
                        launchSingleTop = true
                        popUpTo(AppRoutes.HomeScreen.route) {
                            inclusive = false
                        }
                    }
                }
            }
        )
    }
}

@TabletPhonePreview
@Composable
fun MessageSuccessLocationPlanScreenPreview() {
    // A fresh NavController has no previous entry, so the preview renders with empty title, image
    // and message.
    MessageSuccessLocationPlanScreen(navController = rememberNavController())
}
