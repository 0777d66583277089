/*
 * Shows the terms and conditions page in a WebView inside the shared top-bar scaffold. Back
 * navigation pops the navigation stack, and the snackbar host state is remembered across
 * recompositions.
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

@Composable
fun TermsScreen(navController: NavController) {
    val snackbarHostState = remember { SnackbarHostState() }

    TopAppBarComp(
        snackbarHostState = snackbarHostState,
        title = stringResource(R.string.title_topbar_sign_up_phone),
        onBackClick = { navController.popBackStack() }
    ) {
        val url = "https://portal.example/TermsAndConditions?origin=app"

        // Because the factory runs only when the view is created and no update lambda is given,
        // recomposition does not reload the page.
        AndroidView(
            factory = { context ->
                WebView(context).apply {
                    settings.javaScriptEnabled = true

                    settings.domStorageEnabled = true

                    // Setting any WebViewClient keeps link navigation inside this WebView instead
                    // of handing it to another app.
                    webViewClient = object : WebViewClient() {
                        override fun onPageFinished(view: WebView, url: String) {
                            super.onPageFinished(view, url)
                        }
                    }

                    loadUrl(url)
                }
            }
        )
    }
}
