/*
 * Defines the authentication and signup destinations as one sealed, serializable type: screens
 * without arguments are data objects, and screens that need input are data classes whose
 * properties are encoded with the route.
 */
package com.quarevio.app.ui.auth.navigation

import kotlinx.serialization.Serializable

@Serializable
sealed interface AuthRoute {

    @Serializable
    data object Welcome : AuthRoute

    @Serializable
    data object PrivacyNotice : AuthRoute

    @Serializable
    data object Terms : AuthRoute

    @Serializable
    data object StartSession : AuthRoute

    @Serializable
    data object Venues : AuthRoute

    @Serializable
    data class ArticleDetail(val articleId: Int) : AuthRoute

    /**
     * All three arguments accept null, so this route can be built with none of them known.
     */
    @Serializable
    data class ArticlesMenu(
        val bundlerId: Int?,
        val name: String?,
        val desc: String?
    ) : AuthRoute

    @Serializable
    data object SignupGraph : AuthRoute

    @Serializable
    data object GeoPermissionCreateAccount : AuthRoute

    @Serializable
    data object SignupPhone : AuthRoute

    @Serializable
    data object SignupEmail : AuthRoute

    @Serializable
    data object SignupBirthday : AuthRoute

    @Serializable
    data object SignupTerms : AuthRoute

    @Serializable
    data class SignupAuthCode(val preRegisterId: Int) : AuthRoute

    @Serializable
    data object SignupPassword : AuthRoute

    @Serializable
    data object CheckMenu : AuthRoute

    @Serializable
    data object Login : AuthRoute

    @Serializable
    data object GeolocationPermission : AuthRoute

    @Serializable
    data object ForgotPassword : AuthRoute

    /**
     * Only the two ids may be null; phoneNumber and email must always be given as strings.
     */
    @Serializable
    data class ForgotPasswordValidCode(
        val areaCodeId: Int?,
        val phoneNumber: String,
        val email: String,
        val requestChangePassId: Int?
    ) : AuthRoute

    @Serializable
    data class ChangePassword(val requestChangePassId: Int) : AuthRoute

    @Serializable
    data object GpsDisabled : AuthRoute

    /**
     * This id is a Long, unlike the Int ids of the other routes.
     */
    @Serializable
    data class ValidateCodeTwoStep(
        val requestLoginSmsId: Long,
        val messageSendCode: String
    ) : AuthRoute
}
