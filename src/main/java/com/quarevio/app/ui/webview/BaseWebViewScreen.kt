/*
 * Shows a web page under the shared top app bar, with a loading overlay on top until the page
 * finishes. The title, image and URL come from the view model's UI state. When a page load ends,
 * the WebView's client calls dismissLoading on the view model, which moves the fetch state out of
 * Loading and so hides the overlay.
 */
package com.quarevio.app.ui.webview

import android.webkit.WebView
import android.webkit.WebViewClient
import androidx.compose.material3.SnackbarHostState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.viewinterop.AndroidView
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.navigation.NavController
import com.quarevio.app.ui.base.BaseStateViewModel
import com.quarevio.app.ui.components.LoadingComp
import com.quarevio.app.ui.components.TopAppBarComp

@Composable
fun BaseWebViewScreen(
    controller: NavController,
    model: BaseWebViewViewModel = hiltViewModel()
) {
    val snackbarHostState = remember { SnackbarHostState() }
    val uiState by model.uiStateFlow.collectAsState()
    val fetchState by model.fetchStateFlow.collectAsState()
    val context = LocalContext.current

    TopAppBarComp(
        snackbarHostState = snackbarHostState,
        title = uiState.topBarTitle ?: "",
        onBackClick = {
            controller.popBackStack()
        },
        titleImg = uiState.titleImg
    ) {
        // AndroidView calls its factory only when it first creates the view, so the URL is read
        // and loaded once here. A later change to uiState.url does not reload the page, so the
        // view model must set it before this screen is first composed.
        AndroidView(
            factory = { context ->
                WebView(context).apply {
                    settings.javaScriptEnabled = true
                    settings.domStorageEnabled = true

                    webViewClient = object : WebViewClient() {
                        override fun onPageFinished(
                            view: WebView?,
                            url: String?
                        ) {
                            super.onPageFinished(view, url)
                            // This is the only path in this screen that ends the Loading state set
                            // by load().
                            model.dismissLoading()
                        }
                    }

                    uiState.url?.let {
                        loadUrl(it)
                    }
                }
            }
        )
    }

    if (fetchState is BaseStateViewModel.FetchState.Loading) {
        LoadingComp()
    }
}
