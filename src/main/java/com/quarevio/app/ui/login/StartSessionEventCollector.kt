/*
 * Turns each navigation event from StartSessionViewModel into a call on the NavController. It is
 * passed to the event flow's collect, so every emitted event is handled as one direct navigate
 * call, with no local state and no back-stack handling of its own.
 */
package com.quarevio.app.ui.login

import androidx.navigation.NavController
import com.quarevio.app.ui.auth.navigation.AuthRoute
import kotlinx.coroutines.flow.FlowCollector

internal class StartSessionEventCollector(
    private val navController: NavController
) : FlowCollector<StartSessionViewModel.Event> {

    /**
     * Each event maps to exactly one route. An event type with no branch here would cause no
     * navigation.
     */
    override suspend fun emit(value: StartSessionViewModel.Event) {
        when (value) {
            StartSessionViewModel.Event.NavigateGeoPermissionCreateAccountScreen -> {
                navController.navigate(AuthRoute.GeoPermissionCreateAccount)
            }

            StartSessionViewModel.Event.NavigateSignUpScreen -> {
                navController.navigate(AuthRoute.SignupGraph)
            }

            StartSessionViewModel.Event.NavigateCheckMenuScreen -> {
                navController.navigate(AuthRoute.CheckMenu)
            }

            StartSessionViewModel.Event.NavigateGeoPermissionScreen -> {
                navController.navigate(AuthRoute.GeolocationPermission)
            }

            StartSessionViewModel.Event.NavigateLoginScreen -> {
                navController.navigate(AuthRoute.Login)
            }

            StartSessionViewModel.Event.NavigateVenusScreen -> {
                navController.navigate(AuthRoute.Venues)
            }
            StartSessionViewModel.Event.NavigateGpsDisabledScreen -> {
                navController.navigate(AuthRoute.GpsDisabled)
            }
        }
    }
}
