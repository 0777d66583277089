/*
 * Builds the nested navigation graph that maps route strings from AppRoutes to the composable
 * screen drawn for each, hosted on the navController passed in. Control enters at the home route,
 * and every screen in this block receives that same navController, so its navigate calls resolve
 * against the destinations registered here. Two helper calls, menuNavigation and
 * kingsCoffeNavigation, run inside the same builder block with that controller. The separate root
 * controller reaches only the profile screen and the notification data reaches only the home
 * screen, while the notification detail route can also be opened from a deep link URI.
 */
package com.quarevio.app.ui.navigation

import androidx.compose.runtime.Composable
import androidx.navigation.NavController
import androidx.navigation.NavHostController
import androidx.navigation.compose.NavHost
import androidx.navigation.compose.composable
import androidx.navigation.navDeepLink

import com.quarevio.app.domain.home.model.NotificationData
import com.quarevio.app.ui.card.AddNewPaymentCardScreen
import com.quarevio.app.ui.card.DeleteCardsScreen
import com.quarevio.app.ui.card.MyCardsScreen
import com.quarevio.app.ui.card.PaymentResultScreen
import com.quarevio.app.ui.card.RechargeCreditScreen
import com.quarevio.app.ui.config_nav.ConfigNavScreen
import com.quarevio.app.ui.geo_permission.GpsDisabledScreen
import com.quarevio.app.ui.home_nav.ChooseVenueScreen
import com.quarevio.app.ui.home_nav.GeoPermissionHomeScreen
import com.quarevio.app.ui.home_nav.GpsDisabledHomeScreen
import com.quarevio.app.ui.home_nav.HomeScreen
import com.quarevio.app.ui.home_nav.NotificationDetailsScreen
import com.quarevio.app.ui.home_nav.NotificationsScreen
import com.quarevio.app.ui.home_nav.ShortcutsScreen
import com.quarevio.app.ui.home_nav.SurveyScreen
import com.quarevio.app.ui.membership.AddPromoCodeScreen
import com.quarevio.app.ui.membership.MembershipDetailScreen
import com.quarevio.app.ui.membership.MembershipInfoScreen
import com.quarevio.app.ui.membership.MembershipOnboardingScreen
import com.quarevio.app.ui.membership.MembershipResultScreen
import com.quarevio.app.ui.membership.PromoDetailScreen
import com.quarevio.app.ui.membership.PromotionDetailQrScreen
import com.quarevio.app.ui.membership.PromotionsScreen
import com.quarevio.app.ui.membership.SelectMembershipPlanScreen
import com.quarevio.app.ui.membership.UpdateMembershipConfirmationScreen
import com.quarevio.app.ui.membership.quarevio_plus.MembershipDataDetailsMainScreen
import com.quarevio.app.ui.membership.quarevio_plus.MembershipDataScreen
import com.quarevio.app.ui.membership.quarevio_plus.QuarevioPlusResponseScreen
import com.quarevio.app.ui.membership.quarevio_plus.QuarevioPlusScreen
import com.quarevio.app.ui.menu_nav.ComboDetailScreen
import com.quarevio.app.ui.menu_nav.CombosScreen
import com.quarevio.app.ui.menu_nav.FavoriteScreen
import com.quarevio.app.ui.menu_nav.ProductDetailScreen
import com.quarevio.app.ui.menu_nav.QuarevioMenuScreen
import com.quarevio.app.ui.mi_quarevio_nav.ChangeLocationScreen
import com.quarevio.app.ui.mi_quarevio_nav.MiQuarevioNavScreen
import com.quarevio.app.ui.mi_quarevio_nav.MovementDetailScreen
import com.quarevio.app.ui.mi_quarevio_nav.MovementScreen
import com.quarevio.app.ui.mi_quarevio_nav.RecommendedScreen
import com.quarevio.app.ui.plan_americano.AmericanoPlanDetailsScreen
import com.quarevio.app.ui.plan_americano.ContractAmericanoPlanScreen
import com.quarevio.app.ui.plan_americano.GiftLocationScreen
import com.quarevio.app.ui.plan_americano.HistoryRechargeScreen
import com.quarevio.app.ui.plan_americano.MessageSuccessLocationPlanScreen
import com.quarevio.app.ui.plan_americano.MessageSuccessPlanScreen
import com.quarevio.app.ui.plan_americano.OnboardingAmericanoScreen
import com.quarevio.app.ui.plan_americano.PlanConfigScreen
import com.quarevio.app.ui.plan_americano.PlanRenewalScreen
import com.quarevio.app.ui.plan_americano.QuarevioLoverScreen
import com.quarevio.app.ui.plan_americano.ReceiptAmericanoPlanScreen
import com.quarevio.app.ui.profile.CarColorSelectorScreen
import com.quarevio.app.ui.profile.CarTypeSelectorScreen
import com.quarevio.app.ui.profile.ProfileImageScreen
import com.quarevio.app.ui.profile.ProfileScreen
import com.quarevio.app.ui.profile.SelectBirthdayScreen
import com.quarevio.app.ui.qr.QrScreen
import com.quarevio.app.ui.shopping_cart.GeoPermissionShoppingCartScreen
import com.quarevio.app.ui.shopping_cart.GpsDisabledGeneralScreen
import com.quarevio.app.ui.shopping_cart.OrdenWithGpsScreen
import com.quarevio.app.ui.shopping_cart.OrderWithoutGpsScreen
import com.quarevio.app.ui.shopping_cart.ShoppingCartScreen
import com.quarevio.app.ui.shopping_cart.ShoppingCartV2Screen
import com.quarevio.app.ui.webview.BaseWebViewScreen

const val MY_URI = "https://app.example"
const val MY_ARG = "message"

/**
 * Composable entry point for the graph. navController must be the NavHostController meant to own
 * this host, since NavHost attaches the graph to it; rootNavController is a different controller
 * handed only to ProfileScreen, and data is forwarded unchanged to HomeScreen alone.
 */
@Composable
fun HomeNavigation(
    navController: NavHostController,
    rootNavController: NavController,
    data: NotificationData
){
    // The start destination is the home route, so on first composition it sits at the bottom of
    // this controller's back stack. Any route later passed to navController.navigate must match
    // one of the route strings registered in this block, otherwise the navigation library throws
    // IllegalArgumentException.
    NavHost(
        navController = navController,
        startDestination = AppRoutes.HomeScreen.route,
    ) {
        // HomeScreen is the only destination in this block that is given the notification data,
        // alongside navController.
        composable(route = AppRoutes.HomeScreen.route){
            HomeScreen(navController,data)
        }
        composable(route = AppRoutes.ConfigNavScreen.route) {
            ConfigNavScreen(navController)
        }
        // Runs at this point of the builder block with the same navController, so any destinations
        // it registers share this host and back stack.
        menuNavigation(navController)
        composable(route = AppRoutes.MiQuarevioNavScreen.route) {
            MiQuarevioNavScreen(navController)
        }

        // Several GPS and location permission screens are registered under distinct routes, so the
        // screen that appears depends solely on which of these route strings a caller navigates
        // to.
        composable(route = AppRoutes.GpsDisabledScreen.route) {
            GpsDisabledScreen(navController)
        }

        composable(route = AppRoutes.GpsDisabledGeneralScreen.route) {
            GpsDisabledGeneralScreen(navController)
        }

        composable(route = AppRoutes.GeoPermissionHomeScreen.route) {
            GeoPermissionHomeScreen(navController)
        }

        composable(route = AppRoutes.GpsDisabledHomeScreen.route) {
            GpsDisabledHomeScreen(navController)
        }

        // From here on, each screen apart from ProfileScreen receives only navController, so its
        // navigation stays on the controller that hosts this graph.
        composable(route = AppRoutes.QrScreen.route){
            QrScreen(navController)
        }
        composable(route = AppRoutes.RechargeCreditScreen.route){
            RechargeCreditScreen(navController)
        }

        composable(route = AppRoutes.OnboardingAmericanoScreen.route){
            OnboardingAmericanoScreen(navController)
        }

        composable(route = AppRoutes.ContractAmericanoPlanScreen.route){
            ContractAmericanoPlanScreen(navController)
        }

        composable(route = AppRoutes.ReceiptAmericanoPlanScreen.route){
            ReceiptAmericanoPlanScreen(navController)
        }

        composable(route = AppRoutes.AddNewPaymentCardScreen.route){
            AddNewPaymentCardScreen(navController)
        }

        composable(route = AppRoutes.BaseWebViewScreen.route){
            BaseWebViewScreen(navController)
        }

        composable(route = AppRoutes.MyCardsScreen.route){
            MyCardsScreen(navController)
        }

        composable(route = AppRoutes.DeleteCardsScreen.route){
            DeleteCardsScreen(navController)
        }

        composable(route = AppRoutes.MessageSuccessPlanScreen.route){
            MessageSuccessPlanScreen(navController)
        }

        composable(route = AppRoutes.PaymentResultScreen.route){
            PaymentResultScreen(navController)
        }


        composable(route = AppRoutes.AmericanoPlanDetailsScreen.route){
            AmericanoPlanDetailsScreen(navController)
        }

        composable(route = AppRoutes.GiftLocationScreen.route){
            GiftLocationScreen(navController)
        }

        composable(route = AppRoutes.MessageSuccessLocationPlanScreen.route){
            MessageSuccessLocationPlanScreen(navController)
        }

        composable(route = AppRoutes.PlanRenewalScreen.route){
            PlanRenewalScreen(navController)
        }

        composable(route = AppRoutes.QuarevioLoverScreen.route){
            QuarevioLoverScreen(navController)
        }

        composable(route = AppRoutes.HistoryRechargeScreen.route){
            HistoryRechargeScreen(navController)
        }
        composable(route = AppRoutes.HistoryRechargeScreen.route){
            HistoryRechargeScreen(navController)
        }

        composable(route = AppRoutes.PlanConfigScreen.route){
            PlanConfigScreen(navController)
        }

        // ProfileScreen is the only destination given rootNavController, which lets it navigate on
        // a controller other than the one hosting this graph; passing navController in its place
        // would send those calls into this nested graph instead.
        composable(route = AppRoutes.ProfileScreen.route){
            ProfileScreen(navController,rootNavController)
        }

        composable(route = AppRoutes.SelectBirthdayScreen.route){
            SelectBirthdayScreen(navController)
        }

        composable(route = AppRoutes.CarColorSelectorScreen.route){
            CarColorSelectorScreen(navController)
        }

        composable(route = AppRoutes.ShortcutsScreen.route){
            ShortcutsScreen(navController)
        }

        composable(route = AppRoutes.CarTypeSelectorScreen.route){
            CarTypeSelectorScreen(navController)
        }

        composable(route = AppRoutes.ProfileImageScreen.route){
            ProfileImageScreen(navController)
        }

        composable(route = AppRoutes.MovementsScreen.route){
            MovementScreen(navController)
        }

        composable(route = AppRoutes.MovementDetailScreen.route){
            MovementDetailScreen(navController)
        }

        composable(route = AppRoutes.ChangeLocationScreen.route){
            ChangeLocationScreen(navController)
        }

        composable(route = AppRoutes.RecommendedScreen.route){
            RecommendedScreen(navController)
        }


        composable(route = AppRoutes.MembershipOnboardingScreen.route){
            MembershipOnboardingScreen(navController)
        }

        composable(route = AppRoutes.SelectMembershipPlanScreen.route){
            SelectMembershipPlanScreen(navController)
        }

        composable(route = AppRoutes.MembershipDetailScreen.route){
            MembershipDetailScreen(navController)
        }

        composable(route = AppRoutes.MembershipResultScreen.route){
            MembershipResultScreen(navController)
        }

        composable(route = AppRoutes.NotificationsScreen.route){
            NotificationsScreen(navController)
        }

        composable(route = AppRoutes.NotificationDetailsScreen.route,
            deepLinks = listOf(
                navDeepLink { uriPattern = "$MY_URI/{notification_detail_screen}" },
            ) ){
            // Receives only navController, the same whether the screen was opened by route or by
            // deep link.
            NotificationDetailsScreen(navController)
        }

        composable(route = AppRoutes.MembershipInfoScreen.route){
            MembershipInfoScreen(navController)
        }

        composable(route = AppRoutes.QuarevioPlusScreen.route){
            QuarevioPlusScreen(navController)
        }

        composable(route = AppRoutes.QuarevioPlusResponseScreen.route){
            QuarevioPlusResponseScreen(navController)
        }

        composable(route = AppRoutes.MembershipDataScreen.route){
            MembershipDataScreen(navController)
        }

        composable(route = AppRoutes.MembershipDataDetailsMainScreen.route){
            MembershipDataDetailsMainScreen(navController)
        }

        composable(route = AppRoutes.PromotionsScreen.route){
            PromotionsScreen(navController)
        }

        composable(route = AppRoutes.AddPromoCodeScreen.route){
            AddPromoCodeScreen(navController)
        }

        composable(route = AppRoutes.PromoDetailScreen.route){
            PromoDetailScreen(navController)
        }

        composable(route = AppRoutes.PromotionDetailQrScreen.route){
            PromotionDetailQrScreen(navController)
        }

        composable(route = AppRoutes.UpdateMembershipConfirmationScreen.route){
            UpdateMembershipConfirmationScreen(navController)
        }

        composable(route = AppRoutes.FavoriteScreen.route){
            FavoriteScreen(navController)
        }

        composable(route = AppRoutes.ShoppingCartScreen.route){
            ShoppingCartScreen(navController)
        }

        composable(route = AppRoutes.CombosScreen.route){
            CombosScreen(navController)
        }

        composable(route = AppRoutes.ProductDetailScreen.route){
            ProductDetailScreen(navController)
        }

        composable(route = AppRoutes.ComboDetailScreen.route){
            ComboDetailScreen(navController)
        }

        // ComboEditDestination(navController) returns something that is invoked with this
        // composable's animated content scope as receiver and the back stack entry as argument,
        // which are the same two values the content lambda itself gets. Calling it here forwards
        // both to that destination.
        composable(route = AppRoutes.ComboEditScreen.route){
            ComboEditDestination(navController)(this, it)
        }

        composable(route = AppRoutes.QuarevioMenuScreen.route){
            QuarevioMenuScreen(navController)
        }

        composable(route = AppRoutes.SurveyScreen.route){
            SurveyScreen(navController)
        }

        composable(route = AppRoutes.ChooseVenueScreen.route){
            ChooseVenueScreen(navController)
        }

        // Uses the same two-step call shape as the combo edit destination: build it with
        // navController, then invoke the result with the scope and the back stack entry.
        composable(route = AppRoutes.ComboPlanScreen.route){
            ComboPlanDestination(navController)(this, it)
        }

        composable(route = AppRoutes.OrderWithoutGpsScreen.route){
            OrderWithoutGpsScreen(navController)
        }

        composable(route = AppRoutes.OrdenWithGpsScreen.route){
            OrdenWithGpsScreen(navController)
        }

        composable(route = AppRoutes.GeoPermissionShoppingCartScreen.route){
            GeoPermissionShoppingCartScreen(navController)
        }

        // Unlike menuNavigation above, this call receives the graph builder explicitly as this,
        // along with navController, and runs at this point in the builder block.
        kingsCoffeNavigation(this,navController)

        // Registered under its own route string, separate from the shopping cart route above, so
        // both cart screens stay reachable, and the one composed depends only on which route a
        // caller navigates to.
        composable(route = AppRoutes.ShoppingCartV2Screen.route){
            ShoppingCartV2Screen(navController)
        }

    }
}
