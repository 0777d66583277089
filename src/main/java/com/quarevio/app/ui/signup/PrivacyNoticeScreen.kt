/*
 * Shows a web page under the shared top app bar, and the back action pops the navigation stack.
 */
package com.quarevio.app.ui.signup

import android.webkit.WebView
import android.webkit.WebViewClient
import androidx.compose.material3.SnackbarHostState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.viewinterop.AndroidView
import androidx.navigation.NavController
import com.quarevio.app.R
import com.quarevio.app.ui.components.TopAppBarComp

/**
 * The privacy notice page in a WebView, as TermsScreen shows the terms (same portal, the privacy
 * policies page the payment screens link to).
 */
@Composable
fun PrivacyNoticeScreen(navController: NavController) {
    val snackbarHostState = remember { SnackbarHostState() }

    TopAppBarComp(
        snackbarHostState = snackbarHostState,
        title = stringResource(R.string.title_topbar_sign_up_phone),
        onBackClick = { navController.popBackStack() }
    ) {
        val url = "https://portal.example/PrivacyPolicies?origin=app"

        // The factory runs once when the view is created, and there is no update block, so the
        // page is loaded a single time.
        AndroidView(
            factory = { context ->
                WebView(context).apply {
                    // JavaScript and DOM storage are turned on so the page's scripts and web
                    // storage can run.
                    settings.javaScriptEnabled = true
                    settings.domStorageEnabled = true
                    // A plain WebViewClient keeps link taps inside this WebView rather than
                    // passing them to an external browser.
                    webViewClient = WebViewClient()
                    loadUrl(url)
                }
            }
        )
    }
}
