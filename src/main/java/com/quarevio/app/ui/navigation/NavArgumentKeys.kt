/*
 * Collects the string keys that name navigation arguments. Many values match, letter for letter,
 * the {placeholder} names in AppRoutes patterns, so a key and a placeholder with the same text
 * denote the same path argument. Several keys, such as the login and forgot-password ones, have no
 * placeholder in AppRoutes.
 */
package com.quarevio.app.ui.navigation

const val GROUPER_ID = "grouper_id"
/**
 * Shared by ComboDetailScreen and ComboEditScreen, which both carry a {random_id} segment.
 */
const val RANDOM_ID = "random_id"

const val IS_CHANGE_PAYMENT_METHOD = "is_change_payment_method"

const val PAYMENT_STATUS_DATA = "payment_status_data"

const val OPEN_ADD_CARD_EDIT = "open_add_card_edit"
const val OPEN_ADD_CARD_ID = "open_add_card_id"
const val OPEN_ADD_CARD_SAVE = "open_add_card_save"


const val SCREEN_IDENTIFY = "screen_identify"
const val SURVEY_DATA = "survey_data"
const val COFFEE_KINGS_RESPONSE_DATA = "coffee_kings_response_data"
const val CLASSIFICATION_DATA = "classification_data"
const val WEB_VIEW_URL = "web_view_url"
const val GPS_DISABLED_SCREEN_DATA = "gps_disabled_screen_data"

const val LOGIN_USER_CODE_DATA = "login_user_code_data"
const val USED_CODE_DATA_KEY = "user_code_data"
const val SING_UP_WITHOUT_CARD_KEY = "sign_up_without_card_data"
const val FORGOT_PASSWORD_DATA_KEY = "forgot_password_data"
const val FORGOT_PASSWORD_VALID_CODE_DATA_KEY = "forgot_password_valid_code_data"


const val AVAILABLE_PLAN_SUSCRIPTION_KEY = "available_plan_suscription_key"

/**
 * The value is select_plan_screen, the placeholder of SelectMembershipPlanScreen, despite the DATA
 * in the constant name.
 */
const val SELECT_PLAN_DATA = "select_plan_screen"
const val COMBO_PLAN_DATA = "combo_plan_data"


const val RESULT_DATA = "result_data"
const val RECEIPT_DATA = "receipt_data"
const val OPEN_PLAN_ID = "open_plan_id"
const val COMBO_DATA = "combo_data"
const val COMBO_URL_BG = "combo_url_bg"

const val ARTICLE_ID = "article_id"

const val MEMBERSHIP_ADDRESS_DATA = "membership_address_data"
const val MEMBERSHIP_ADDRESS_DETAIL_DATA = "membership_address_detail_data"

const val QUAREVIO_PLUS = "quarevio_plus"

const val PROMO_DETAIL_SCREEN = "promo_detail_screen"
const val MOVEMENT_DATAIL_SCREEN = "movement_detail_screen"
const val PROMO_DETAIL_QR_SCREEN = "promo_detail_qr_screen"
const val NOTIFICATION_DETAIL_SCREEN = "notification_detail_screen"
/**
 * Serves as the placeholder in both MembershipDetailScreen and UpdateMembershipConfirmationScreen.
 */
const val MEMBERSHIP_DETAIL_SCREEN = "membership_detail_screen"
const val MEMBERSHIP_UPDATE_INFO = "membership_update_info"

const val MEMBERSHIP_ONBOARDING = "membership_onboarding"

const val VENUE_MAP_DATA = "venue_map_data"

/**
 * PlanRenewalScreen and PlanConfigScreen both use this value as their placeholder. The constant
 * name and its value are spelled differently, and only the value has to match the patterns.
 */
const val RENEWAL_SCREEN_DATA = "renwal_screen_data"
const val RENEWAL_MEMBERSHIP_SCREEN_DATA = "renwal_membership_screen_data"

const val PLAN_RECHARGE_CLIENT_ID = "plan_recharge_client_id"

const val RECHARGE_DIRECTLY = "recharge_directly"

/**
 * Unlike ARTICLE_ID, this value, idArticle, appears in no AppRoutes pattern.
 */
const val ARTICLE_KEY = "idArticle"

const val BUNDLER_KEY = "IdBundler"
