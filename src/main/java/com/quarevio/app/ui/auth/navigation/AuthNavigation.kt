/*
 * Builds the authentication navigation graph under GraphRoute.Auth, which opens on StartSession
 * and maps each AuthRoute type to a screen composable. Every screen gets the same NavController
 * and makes its own onward navigation calls, so this code only declares destinations and says
 * nothing about the order between them. authNavigation nests the signup graph by calling
 * signUpNavigation inside its own builder block. Each signup step looks up the signup graph's back
 * stack entry and asks Hilt for a SignUpViewModel tied to that entry. Data entered in one step
 * therefore stays available until the signup graph leaves the back stack.
 */
package com.quarevio.app.ui.auth.navigation

import androidx.compose.runtime.remember
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.navigation.NavController
import androidx.navigation.NavGraphBuilder
import androidx.navigation.compose.composable
import androidx.navigation.compose.navigation
import com.quarevio.app.ui.forgot_password.ChangePasswordScreen
import com.quarevio.app.ui.forgot_password.ForgotPasswordScreen
import com.quarevio.app.ui.forgot_password.ForgotPasswordValidCodeScreen
import com.quarevio.app.ui.geo_permission.GeolocationPermissionsScreen
import com.quarevio.app.ui.geo_permission.GpsDisabledScreen
import com.quarevio.app.ui.login.LoginScreen
import com.quarevio.app.ui.login.StartSessionScreen
import com.quarevio.app.ui.login.ValidateCodeTwoStepScreen
import com.quarevio.app.ui.menu.ArticlesDetailScreen
import com.quarevio.app.ui.menu.ArticlesMenuScreen
import com.quarevio.app.ui.menu.CheckMenuScreen
import com.quarevio.app.ui.navigation.GraphRoute
import com.quarevio.app.ui.signup.GeoPermissionCreateAccountScreen
import com.quarevio.app.ui.signup.PrivacyNoticeScreen
import com.quarevio.app.ui.signup.SignUpViewModel
import com.quarevio.app.ui.signup.SignupAuthCodeScreen
import com.quarevio.app.ui.signup.SignupBirthdayScreen
import com.quarevio.app.ui.signup.SignupEmailScreen
import com.quarevio.app.ui.signup.SignupPasswordScreen
import com.quarevio.app.ui.signup.SignupPhoneScreen
import com.quarevio.app.ui.signup.SignupTermsScreen
import com.quarevio.app.ui.signup.TermsScreen
import com.quarevio.app.ui.venues.VenuesScreen
import com.quarevio.app.ui.welcome.WelcomeScreen

/**
 * Adds the destinations to whichever NavGraphBuilder calls it. Routes are the AuthRoute and
 * GraphRoute types used as type parameters, so a route with a missing or misspelled destination
 * fails at navigation time, not when this code compiles.
 */
fun NavGraphBuilder.authNavigation(navController: NavController) {
    // Navigating to GraphRoute.Auth shows StartSession, because that is the start destination.
    // Changing it changes the first screen seen whenever the auth graph is entered.
    navigation<GraphRoute.Auth>(
        startDestination = AuthRoute.StartSession
    ) {
        composable<AuthRoute.StartSession> {
            StartSessionScreen(navController)
        }
        composable<AuthRoute.Login> {
            LoginScreen(navController)
        }
        composable<AuthRoute.GeolocationPermission> {
            GeolocationPermissionsScreen(navController)
        }
        composable<AuthRoute.GpsDisabled> {
            GpsDisabledScreen(navController)
        }
        composable<AuthRoute.Venues> {
            VenuesScreen(navController)
        }
        composable<AuthRoute.CheckMenu> {
            CheckMenuScreen(navController)
        }
        composable<AuthRoute.ArticlesMenu> {
            ArticlesMenuScreen(navController)
        }
        composable<AuthRoute.ArticleDetail> {
            ArticlesDetailScreen(navController)
        }
        composable<AuthRoute.ForgotPassword> {
            ForgotPasswordScreen(navController)
        }
        composable<AuthRoute.ForgotPasswordValidCode> {
            ForgotPasswordValidCodeScreen(navController)
        }
        composable<AuthRoute.ChangePassword> {
            ChangePasswordScreen(navController)
        }
        composable<AuthRoute.GeoPermissionCreateAccount> {
            GeoPermissionCreateAccountScreen(navController)
        }
        composable<AuthRoute.PrivacyNotice> {
            PrivacyNoticeScreen(navController)
        }
        composable<AuthRoute.Terms> {
            TermsScreen(navController)
        }
        composable<AuthRoute.Welcome> {
            WelcomeScreen(navController)
        }
        composable<AuthRoute.ValidateCodeTwoStep> {
            ValidateCodeTwoStepScreen(navController)
        }
        
        // Called inside the Auth block, so AuthRoute.SignupGraph becomes a child graph of Auth
        // rather than a sibling at the top level.
        signUpNavigation(navController)
    }
}

// Every signup step scopes its SignUpViewModel to the signup graph's entry, so all steps share one instance.
fun NavGraphBuilder.signUpNavigation(navController: NavController) {
    // Navigating to AuthRoute.SignupGraph opens SignupPhone. The graph's own entry stays on the
    // back stack while any of its steps is shown, which the lookups below rely on.
    navigation<AuthRoute.SignupGraph>(
        startDestination = AuthRoute.SignupPhone
    ) {
        composable<AuthRoute.SignupPhone> { backStackEntry ->
            val parentEntry = remember(backStackEntry) {
                // getBackStackEntry throws IllegalArgumentException if SignupGraph is not on the
                // back stack. That cannot happen while one of its child destinations is displayed.
                // Keying remember on backStackEntry repeats the lookup only when the entry
                // changes, not on every recomposition.
                navController.getBackStackEntry(AuthRoute.SignupGraph)
            }
            // Passing parentEntry as the ViewModelStoreOwner makes Hilt create or reuse the
            // ViewModel in the graph's store. Passing backStackEntry instead would give each step
            // a separate instance, so earlier answers would be lost.
            val viewModel = hiltViewModel<SignUpViewModel>(parentEntry)
            SignupPhoneScreen(navController, viewModel)
        }
        composable<AuthRoute.SignupEmail> { backStackEntry ->
            val parentEntry = remember(backStackEntry) {
                navController.getBackStackEntry(AuthRoute.SignupGraph)
            }
            val viewModel = hiltViewModel<SignUpViewModel>(parentEntry)
            SignupEmailScreen(navController, viewModel)
        }
        composable<AuthRoute.SignupBirthday> { backStackEntry ->
            val parentEntry = remember(backStackEntry) {
                navController.getBackStackEntry(AuthRoute.SignupGraph)
            }
            val viewModel = hiltViewModel<SignUpViewModel>(parentEntry)
            SignupBirthdayScreen(navController, viewModel)
        }
        composable<AuthRoute.SignupPassword> { backStackEntry ->
            val parentEntry = remember(backStackEntry) {
                navController.getBackStackEntry(AuthRoute.SignupGraph)
            }
            val viewModel = hiltViewModel<SignUpViewModel>(parentEntry)
            SignupPasswordScreen(navController, viewModel)
        }
        composable<AuthRoute.SignupTerms> { backStackEntry ->
            val parentEntry = remember(backStackEntry) {
                navController.getBackStackEntry(AuthRoute.SignupGraph)
            }
            val viewModel = hiltViewModel<SignUpViewModel>(parentEntry)
            SignupTermsScreen(navController, viewModel)
        }
        composable<AuthRoute.SignupAuthCode> { backStackEntry ->
            val parentEntry = remember(backStackEntry) {
                navController.getBackStackEntry(AuthRoute.SignupGraph)
            }
            val viewModel = hiltViewModel<SignUpViewModel>(parentEntry)
            // The final step uses the same lookup. Any data gathered in the earlier steps is still
            // held by the shared ViewModel here. Popping the whole SignupGraph clears it.
            SignupAuthCodeScreen(navController, viewModel)
        }
    }
}
