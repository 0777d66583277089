/*
 * Shows a combo plan screen. It asks the caller to reload data each time the lifecycle reaches
 * ON_START, and it reacts to navigation events from the view model by going back or by opening a
 * web view screen. The top app bar title comes from the loaded combo detail.
 */
package com.quarevio.app.ui.menu_nav

import android.content.Context
import androidx.compose.material3.SnackbarHostState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.remember
import androidx.compose.ui.platform.LocalContext
import androidx.lifecycle.Lifecycle
import androidx.navigation.NavController
import com.quarevio.app.R
import com.quarevio.app.ui.base.BaseStateViewModel
import com.quarevio.app.ui.components.TopAppBarComp
import com.quarevio.app.ui.components.rememberLifecycleEvent
import com.quarevio.app.ui.navigation.AppRoutes
import com.quarevio.app.ui.navigation.NavigationData
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.Moshi
import com.squareup.moshi.kotlin.reflect.KotlinJsonAdapterFactory

@Composable
fun ComboPlanScreen(
    navController: NavController, state: ComboPlanViewModel.UiState?,
    fetchState: BaseStateViewModel.FetchState?, navigation: ComboPlanViewModel.NavigationEvent?,
    onEvent: (ComboPlanViewModel.ComboPlanViewModelEvent) -> Unit, onLoad: () -> Unit
) {
    val context: Context = LocalContext.current
    val snackBarHostState = remember { SnackbarHostState() }
    rememberLifecycleEvent().let { lifecycleEvent ->
        LaunchedEffect(key1 = lifecycleEvent) {
            if (lifecycleEvent == Lifecycle.Event.ON_START) {
                onLoad()
            }
        }
    }

    // Keyed on the navigation value, so recomposition with the same event does nothing and a new
    // event restarts the effect.
    LaunchedEffect(key1 = navigation) {
        if (navigation is ComboPlanViewModel.NavigationEvent.Exit) {
            navController.popBackStack()
        }
        if (navigation is ComboPlanViewModel.NavigationEvent.OpenNutritionalInfoScreen) {
            val openWebViewData = NavigationData.OpenWebViewData(
                "",
                context.getString(R.string.nutri_info)
            )
            // Moshi with the reflection-based Kotlin factory turns the data class into a JSON
            // string that passUrl puts into the route.
            val jsonAdapter: JsonAdapter<NavigationData.OpenWebViewData> = Moshi.Builder().addLast(KotlinJsonAdapterFactory())
                .build().adapter(NavigationData.OpenWebViewData::class.java)
            val dataJson: String = jsonAdapter.toJson(openWebViewData)
            navController.navigate(AppRoutes.BaseWebViewScreen.passUrl(dataJson))
        }
    }

    TopAppBarComp(
        snackbarHostState = snackBarHostState,
        title = state?.comboDetail?.name ?: "",
        onBackClick = {
            navController.popBackStack()
        },
        actions = {}
    ) {
    }
}
