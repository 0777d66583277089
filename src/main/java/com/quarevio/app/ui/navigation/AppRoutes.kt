/*
 * Defines each screen route of the app as a singleton of one sealed class, and each singleton
 * carries its path pattern in route. Routes that take arguments hold {name} placeholders plus a
 * builder that swaps a value into the pattern with String.replace and returns the concrete path.
 * The pattern itself never changes, because replace returns a new string, so builders can be
 * called any number of times. Most builders insert values unencoded; the web-view, combo
 * background and Kings Coffee response builders encode theirs first. The Kings Coffee routes
 * prefix their paths with that section's base route.
 */
package com.quarevio.app.ui.navigation

import android.net.Uri
import java.net.URLEncoder
import java.nio.charset.StandardCharsets

/**
 * route is the pattern string. Because every subclass is an object, each pattern exists exactly
 * once.
 */
sealed class AppRoutes(val route: String) {

    object AddNewPaymentCardScreen :
        AppRoutes("addNewPaymentCardScreen/{open_add_card_id})") {
        /**
         * The value goes in as is, so a '/' inside it adds extra path segments to the result. For
         * example, passNavId("7") puts 7 where {open_add_card_id} stood, after
         * addNewPaymentCardScreen/.
         */
        fun passNavId(value: String): String {
            return route.replace(
                oldValue = "{open_add_card_id}",
                newValue = value
            )
        }
    }

    object QuarevioPlusScreen : AppRoutes("quarevioPlusScreen")
    object QuarevioPlusResponseScreen :
        AppRoutes("quarevioPlusResponseScreen/{renwal_membership_screen_data})") {
        /**
         * The placeholder text passed to replace must be identical to the one in the pattern
         * above. If the two differ, replace finds nothing and returns the pattern unchanged,
         * braces included.
         */
        fun passRenewMembershipData(value: String): String {
            return route.replace(
                oldValue = "{renwal_membership_screen_data}",
                newValue = value
            )
        }
    }

    object PlanRenewalScreen : AppRoutes("planRenewalScreen/{renwal_screen_data})") {
        /**
         * This placeholder name is the same as in PlanConfigScreen, so one argument key names the
         * value in both routes; only the path prefix differs.
         */
        fun passRenewData(value: String): String {
            return route.replace(
                oldValue = "{renwal_screen_data}",
                newValue = value
            )
        }
    }

    /**
     * The path text signupCardBirthdayScreen differs from the object name. Only the path string
     * takes part in navigation.
     */
    object SelectBirthdayScreen : AppRoutes("signupCardBirthdayScreen")

    object SelectMembershipPlanScreen :
        AppRoutes("selectMembershipPlanScreen/{select_plan_screen})") {
        /**
         * The placeholder is select_plan_screen, the value of SELECT_PLAN_DATA, not a name ending
         * in data.
         */
        fun passPlanData(value: String): String {
            return route.replace(
                oldValue = "{select_plan_screen}",
                newValue = value
            )
        }
    }

    object HomeScreen : AppRoutes("homeScreen")
    object MyCardsScreen : AppRoutes("myCardsScreen/{is_change_payment_method}") {
        /**
         * The flag travels as text. For example, passIsChangeMethod("true") gives
         * myCardsScreen/true.
         */
        fun passIsChangeMethod(value: String): String {
            return route.replace("{is_change_payment_method}", value)
        }
    }
    object QrScreen : AppRoutes("qrScreen")
    object ConfigNavScreen : AppRoutes("configNavScreen")
    object MiQuarevioNavScreen : AppRoutes("miQuarevioNavScreen")
    object MembershipInfoScreen : AppRoutes("membershipInfoScreen")
    object MembershipDataScreen :
        AppRoutes("membershipDataScreen/{membership_address_data})") {
        fun passMembershipAddressData(value: String): String {
            return route.replace(
                oldValue = "{membership_address_data}",
                newValue = value
            )
        }
    }

    object MembershipDataDetailsMainScreen :
        AppRoutes("membershipDataDetailsMainScreen/{membership_address_detail_data})") {
        fun passMembershipAddressDetail(value: String): String {
            return route.replace(
                oldValue = "{membership_address_detail_data}",
                newValue = value
            )
        }
    }

    object NewPaymentCardAmericanoScreen : AppRoutes("newPaymentCardAmericanoScreen")


    object DeleteCardsScreen : AppRoutes("deleteCardsScreen")

    object MovementsScreen : AppRoutes("movementsScreen")

    object MovementDetailScreen :
        AppRoutes("movementDetailScreen/{movement_detail_screen})") {
        fun passMovementDetail(value: String): String {
            return route.replace(
                oldValue = "{movement_detail_screen}",
                newValue = value
            )
        }
    }

    object CombosScreen : AppRoutes("combosScreen/{combo_url_bg}") {
        fun passUrlBackground(urlBackground: String): String {
            return route.replace("{combo_url_bg}", Uri.encode(urlBackground))
        }
    }


    object ComboDetailScreen :
        AppRoutes("comboDetailScreen/{combo_data}/{random_id})") {
        /**
         * Both placeholders are filled in one chain: {combo_data} gets value1 first, then
         * {random_id} in that result gets value2. For example, ("c", "9") gives
         * comboDetailScreen/c/9 followed by the rest of the pattern.
         */
        fun passComboData(value1: String, value2: String): String {
            return route.replace("{combo_data}", value1).replace("{random_id}", value2)
        }
    }
    object ComboPlanScreen : AppRoutes("comboPlanScreen/{combo_plan_data})") {
        fun passPlanComboData(value: String): String {
            return route.replace("{combo_plan_data}", value)
        }
    }
    object ComboEditScreen :
        AppRoutes("comboEditScreen/{combo_data}/{random_id}/{combo_plan_data})") {
        fun passComboData(value1: String, value2: String): String {
            return route.replace("{combo_data}", value1).replace("{random_id}", value2)
        }

        fun passPlanComboData(value1: String): String {
            return route.replace("{combo_plan_data}", value1)
        }
    }

    object PromotionsScreen : AppRoutes("promotionsScreen")

    object PromoDetailScreen :
        AppRoutes("promoDetailScreen/{promo_detail_screen})") {
        fun passPromoDetail(value: String): String {
            return route.replace(
                oldValue = "{promo_detail_screen}",
                newValue = value
            )
        }
    }

    object PromotionDetailQrScreen :
        AppRoutes("promotionDetailQrScreen/{promo_detail_qr_screen})") {
        fun passPromoQrDetail(value: String): String {
            return route.replace(
                oldValue = "{promo_detail_qr_screen}",
                newValue = value
            )
        }
    }

    object NotificationsScreen : AppRoutes("notificationsScreen")

    object NotificationDetailsScreen :
        AppRoutes("notificationDetailsScreen/{notification_detail_screen})") {
        fun passNotificationDetail(value: String): String {
            return route.replace(
                oldValue = "{notification_detail_screen}",
                newValue = value
            )
        }
    }

    object UpdateMembershipConfirmationScreen :
        AppRoutes("updateMembershipConfirmationScreen/{membership_update_info}/{membership_detail_screen}") {
        /**
         * value1 fills membership_update_info and value2 fills membership_detail_screen, the same
         * placeholder name that MembershipDetailScreen uses.
         */
        fun passMembershipInfoAndDetail(value1: String, value2: String): String {
            return route.replace("{membership_update_info}", value1)
                .replace("{membership_detail_screen}", value2)
        }
    }

    object MembershipDetailScreen :
        AppRoutes("membershipDetailScreen/{membership_detail_screen})") {
        fun passMembershipDetail(value: String): String {
            return route.replace(
                oldValue = "{membership_detail_screen}",
                newValue = value
            )
        }
    }

    object MessageSuccessLocationPlanScreen : AppRoutes("messageSuccessLocationPlanScreen")
    object  ShoppingCartV2Screen : AppRoutes("shoppingCartV2Screen")
    object MessageSuccessPlanScreen : AppRoutes("messageSuccessPlanScreen")

    object AddPromoCodeScreen : AppRoutes("addPromoCodeScreen")
    object PaymentResultScreen :
        AppRoutes("paymentResultScreen/{payment_status_data})") {
        /**
         * The payment result travels as one raw string in the {payment_status_data} segment, with
         * no encoding.
         */
        fun passResultData(value: String): String {
            return route.replace(
                oldValue = "{payment_status_data}",
                newValue = value
            )
        }
    }

    object PlanConfigScreen : AppRoutes("planConfigScreen/{renwal_screen_data})") {
        /**
         * Same placeholder and builder shape as PlanRenewalScreen; only the planConfigScreen
         * prefix differs.
         */
        fun passRenewData(value: String): String {
            return route.replace(
                oldValue = "{renwal_screen_data}",
                newValue = value
            )
        }
    }

    object QuarevioMenuScreen : AppRoutes("quarevioMenuScreen")
    object  RechargeCreditScreen :  AppRoutes("rechargeCreditScreen")

    object RecommendedScreen : AppRoutes("recommendedScreen")

    object ChooseVenueScreen : AppRoutes("chooseVenueScreen")

    object ChangeLocationScreen :
        AppRoutes("changeLocationScreen/{venue_map_data})") {
        fun passVenueMapData(value: String): String {
            return route.replace(
                oldValue = "{venue_map_data}",
                newValue = value
            )
        }
    }

    object ShoppingCartScreen : AppRoutes("shoppingCartScreen")

    object ReceiptAmericanoPlanScreen :
        AppRoutes("receiptAmericanoPlanScreen/{receipt_data})") {
        fun passReceiptData(value: String): String {
            return route.replace(
                oldValue = "{receipt_data}",
                newValue = value
            )
        }
    }

    object OrdenWithGpsScreen : AppRoutes("ordenWithGpsScreen")
    object GiftLocationScreen : AppRoutes("giftLocationScreen")

    object GpsDisabledHomeScreen : AppRoutes("gpsDisabledHomeScreen")

    object OrderWithoutGpsScreen : AppRoutes("orderWithoutGpsScreen")

    object CarColorSelectorScreen : AppRoutes("carColorSelectorScreen")

    object CarTypeSelectorScreen : AppRoutes("carTypeSelectorScreen")

    object GpsDisabledGeneralScreen : AppRoutes("gpsDisabledGeneralScreen")

    object MembershipOnboardingScreen : AppRoutes("membershipOnboardingScreen")

    object FavoriteScreen : AppRoutes("favoriteScreen")
    object  ShortcutsScreen : AppRoutes("shortcutsScreen")

    object ProfileImageScreen : AppRoutes("profileImageScreen")

    object ProfileScreen : AppRoutes("profileScreen")
    object  MembershipResultScreen :  AppRoutes("membershipResultScreen/{result_data})") {
        /**
         * This builder has the same name as PaymentResultScreen.passResultData but fills
         * {result_data}, the RESULT_DATA key, not payment_status_data.
         */
        fun passResultData(value: String): String {
            return route.replace( oldValue = "{result_data}", newValue = value )
        }
    }

    object  ContractAmericanoPlanScreen :  AppRoutes("contractAmericanoPlanScreen")

    object BaseWebViewScreen : AppRoutes("baseWebViewScreen/{web_view_url})") {
        fun passUrl(value: String): String {
            // Uri.encode escapes the URL so its slashes do not split the path, and a space becomes
            // %20. The Kings Coffee response builder uses form encoding instead and turns a space
            // into +.
            return route.replace(  oldValue = "{web_view_url}", newValue = Uri.encode(value) )
        }
    }

    object SurveyScreen : AppRoutes("surveyScreen/{survey_data})") {
        fun passSurveyData(value: String): String {
            return route.replace(
                oldValue = "{survey_data}",
                newValue = value
            )
        }
    }

    object ArticleScreen : AppRoutes("articleScreen/{article_id}/"){
        /**
         * The pattern ends with a slash, so passData(42) yields articleScreen/42/. Long.toString
         * gives only digits and an optional minus sign, which need no encoding.
         */
        fun passData(articleId: Long):String{
            return route.replace("{article_id}",articleId.toString())
        }
    }

    object SubgrouperScreen : AppRoutes("subgrouperScreen/{grouper_id}/"){
        /**
         * The placeholder matches GROUPER_ID. For example, passData(5) yields subgrouperScreen/5/.
         */
        fun passData(grouperId: Long):String{
            return route.replace("{grouper_id}",grouperId.toString())
        }
    }


    object ProductDetailScreen :
        AppRoutes("productDetailScreen/{classification_data})") {
        /**
         * Classification data is inserted unencoded, so any '/' or '?' in it changes the resulting
         * path.
         */
        fun passProductDetail(value: String): String {
            return route.replace(
                oldValue = "{classification_data}",
                newValue = value
            )
        }
    }
    object MenuNavScreen : AppRoutes("menuNavScreen")

    object QuarevioLoverScreen : AppRoutes("quarevioLoverScreen")

    object GpsDisabledScreen :
        AppRoutes("gpsDisabledScreen/{gps_disabled_screen_data})") {
        fun passGpsDisabledData(value: String): String {
            return route.replace(
                oldValue = "{gps_disabled_screen_data}",
                newValue = value
            )
        }
    }

    object HistoryRechargeScreen :
        AppRoutes("historyRechargeScreen/{plan_recharge_client_id}") {
        /**
         * The client id is inserted as given, with no encoding, after historyRechargeScreen/.
         */
        fun passPlanRechargeClientId(value: String): String {
            return route.replace(
                oldValue = "{plan_recharge_client_id}",
                newValue = value
            )
        }
    }

    object AmericanoPlanDetailsScreen :
        AppRoutes("americanoPlanDetailsScreen/{open_plan_id})") {
        fun passPlanId(value: String): String {
            return route.replace(
                oldValue = "{open_plan_id}",
                newValue = value
            )
        }
    }

    object OnboardingAmericanoScreen :
    AppRoutes("onboardingAmericanoScreen)")

    object WelcomePlanAmericanoScreen :
    AppRoutes("welcomePlanAmericanoScreen")

    object GeoPermissionHomeScreen : AppRoutes("geoPermissionHomeScreen")
    object GeoPermissionShoppingCartScreen : AppRoutes("geoPermissionShoppingCartScreen")

    // Routes of the Kings Coffee section are nested under its base route
    object KingsCoffee : AppRoutes("kingsCoffee"){
        /**
         * These nested objects are AppRoutes of their own. Each builds its path by reading
         * KingsCoffee.route, giving for example kingsCoffee/DashboardScreen.
         */
        object KingsCoffeeDashboardScreen:AppRoutes(KingsCoffee.route+"/DashboardScreen")
        object KingsCoffeeRedeemPointsScreen:AppRoutes(KingsCoffee.route+"/RedeemPointsScreen")
        object KingsCoffeeMovementScreen: AppRoutes(KingsCoffee.route+"/MovementScreen")
        object KingsCoffeeSubscribeScreen: AppRoutes(KingsCoffee.route+"/SubscribeScreen")
        object KingsCoffeeOnboardingScreen: AppRoutes(KingsCoffee.route+"/OnboardingScreen")
        /**
         * This object shares its simple name with the top-level BaseWebViewScreen, but its path
         * starts with kingsCoffee/. It has to be reached as KingsCoffee.BaseWebViewScreen to get
         * this one.
         */
        object BaseWebViewScreen : AppRoutes(KingsCoffee.route+"/baseWebViewScreen/{web_view_url})"){
            fun passUrl(value: String): String {
                return route.replace(  oldValue = "{web_view_url}", newValue = Uri.encode(value) )
            }
        }
        object KingsCoffeeGenericResponseScreen:AppRoutes(KingsCoffee.route+"/GenericResponseScreen/{coffee_kings_response_data}"){
            fun passResponseData(value: String): String {
                // URLEncoder.encode applies form encoding with UTF-8, so "a b/c" becomes a+b%2Fc,
                // whereas Uri.encode would give a%20b%2Fc.
                return route.replace(oldValue = "{coffee_kings_response_data}", newValue = URLEncoder.encode(value, StandardCharsets.UTF_8.toString()))
            }
        }
    }
}
