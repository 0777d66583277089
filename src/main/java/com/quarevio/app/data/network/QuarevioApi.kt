/*
 * Declares the app's HTTP contract as a Retrofit service interface. Each suspend method maps one
 * annotated verb and path under /nspv to a single request. @Path values are substituted into the
 * URL, @Query values are appended to the query string, and @Body objects are serialized by
 * whichever converter the Retrofit instance was built with. The methods share no state and need no
 * call order; each is an independent coroutine call. Return types come in three shapes: a bare DTO
 * that Retrofit returns directly, a kotlin.Result that callers unwrap, and a retrofit2.Response
 * that keeps the status code visible.
 */
package com.quarevio.app.data.network

import com.quarevio.app.data.card.model.CardRechargeDTO
import com.quarevio.app.data.card.model.CustomerInfoDTO
import com.quarevio.app.data.card.model.InfoRechargeDTO
import com.quarevio.app.data.card.model.KeyStoreDTO
import com.quarevio.app.data.card.model.NetPayConfirm
import com.quarevio.app.data.card.model.RechargeRequest
import com.quarevio.app.data.card.model.RechargeResponseDTO
import com.quarevio.app.data.card.model.UpdateAmericanoPaymentInfoRequestDTO
import com.quarevio.app.data.card.model.UpdatePaymentInfoResponseDTO
import com.quarevio.app.data.card.model.UpdateRechargePaymentInfoRequestDTO
import com.quarevio.app.data.config.model.ConfigResponseDTO
import com.quarevio.app.data.config_nav.model.ConfigInfoResponseDTO
import com.quarevio.app.data.create_account_whitout_card.model.PreRegisterRequestDTO
import com.quarevio.app.data.create_account_whitout_card.model.PreRegisterResponseDTO
import com.quarevio.app.data.create_account_whitout_card.model.RegisterLoginRequestDTO
import com.quarevio.app.data.create_account_whitout_card.model.RegisterLoginResponseDTO
import com.quarevio.app.data.create_account_whitout_card.model.RequestAuthCodeSMSRequestDTO
import com.quarevio.app.data.create_account_whitout_card.model.RequestAuthCodeSMSResponseDTO
import com.quarevio.app.data.create_account_whitout_card.model.ValidateAuthCodeSMSRequestDTO
import com.quarevio.app.data.create_account_whitout_card.model.ValidateAuthCodeSMSResponseDTO
import com.quarevio.app.data.create_account_whitout_card.model.ValidateCountriesListResponseDTO
import com.quarevio.app.data.create_account_whitout_card.model.ValidateCountriesRequestDTO
import com.quarevio.app.data.create_account_whitout_card.model.ValidateEmailRequestDTO
import com.quarevio.app.data.create_account_whitout_card.model.ValidateEmailResponseDTO
import com.quarevio.app.data.forgot_password.model.ChangePasswordRequestDTO
import com.quarevio.app.data.forgot_password.model.ChangePasswordResponseDTO
import com.quarevio.app.data.forgot_password.model.RecoveryPasswordCodeRequestDTO
import com.quarevio.app.data.forgot_password.model.RecoveryPasswordCodeResponseDTO
import com.quarevio.app.data.forgot_password.model.ValidateAuthCodeRequestDTO
import com.quarevio.app.data.forgot_password.model.ValidateAuthCodeResponseDTO
import com.quarevio.app.data.home.model.BuzzerDataResponseDTO
import com.quarevio.app.data.home.model.CustomerResponseDTO
import com.quarevio.app.data.home.model.DeliveryTypeResponseDTO
import com.quarevio.app.data.home.model.FrequentResponseDTO
import com.quarevio.app.data.home.model.NotificationCounterResponseDTO
import com.quarevio.app.data.home.model.NotificationListResponseDTO
import com.quarevio.app.data.home.model.PopularResponseDTO
import com.quarevio.app.data.home.model.PromotiosResponseDTO
import com.quarevio.app.data.home.model.PushTokenRequestDTO
import com.quarevio.app.data.home.model.RateAppRequestDTO
import com.quarevio.app.data.home.model.ShorcutsOrderRequestDTO
import com.quarevio.app.data.home.model.ShortcutsResponseDTO
import com.quarevio.app.data.home.model.SurveyRequestDTO
import com.quarevio.app.data.home.model.SurveyResponseDTO
import com.quarevio.app.data.home.model.SuscriptionResponseDTO
import com.quarevio.app.data.kings_of_coffee.model.KingsCoffeeBuyPointsResponseDTO
import com.quarevio.app.data.kings_of_coffee.model.KingsCoffeeConfigResponseDTO
import com.quarevio.app.data.kings_of_coffee.model.KingsCoffeeRedeemResponseDTO
import com.quarevio.app.data.kings_of_coffee.model.KingsCoffeeSubscribeResponseDTO
import com.quarevio.app.data.kings_of_coffee.model.KingsCoffeeUserInfoResponseDTO
import com.quarevio.app.data.kings_of_coffee.model.KingsCoffeeValidateWalletResponseDTO
import com.quarevio.app.data.login.model.AreaCodeDTO
import com.quarevio.app.data.login.model.CodeRequest
import com.quarevio.app.data.login.model.CodeResponseDTO
import com.quarevio.app.data.login.model.LoginRequest
import com.quarevio.app.data.login.model.LoginResponseDTO
import com.quarevio.app.data.login.model.TwoStepCodeRequest
import com.quarevio.app.data.login.model.TwoStepCodeResponseDTO
import com.quarevio.app.data.login.model.TwoStepValidateCodeRequest
import com.quarevio.app.data.login.model.TwoStepValidateCodeResponseDTO
import com.quarevio.app.data.login.model.ValidateCodeRequest
import com.quarevio.app.data.login.model.ValidateCodeResponseDTO
import com.quarevio.app.data.membership.model.CodeRequestDTO
import com.quarevio.app.data.membership.model.MembershipOnboardingDTO
import com.quarevio.app.data.membership.model.MembershipRequestDTO
import com.quarevio.app.data.membership.model.MembershipResponseDTO
import com.quarevio.app.data.membership.model.MembershipTypesDTO
import com.quarevio.app.data.membership.model.PromoDTO
import com.quarevio.app.data.membership.model.UpdateMembershipDTO
import com.quarevio.app.data.membership.model.UpdateResponseDTO
import com.quarevio.app.data.membership.model.quarevio_plus.ActiveMembershipRequestDTO
import com.quarevio.app.data.membership.model.quarevio_plus.ClientMembershipResponseDTO
import com.quarevio.app.data.membership.model.quarevio_plus.MembershipClientInfoDTO
import com.quarevio.app.data.menu.model.ArticleDTO
import com.quarevio.app.data.menu.model.ArticleDetailDTO
import com.quarevio.app.data.menu.model.MenuItemListDTO
import com.quarevio.app.data.menu_nav.model.ArticleResponseDTO
import com.quarevio.app.data.menu_nav.model.ClassificationResponseDTO
import com.quarevio.app.data.menu_nav.model.ComboResponseDTO
import com.quarevio.app.data.menu_nav.model.FavoriteDTO
import com.quarevio.app.data.menu_nav.model.FeatureProductsResponseDTO
import com.quarevio.app.data.menu_nav.model.FlavorDTO
import com.quarevio.app.data.menu_nav.model.GrainDTO
import com.quarevio.app.data.menu_nav.model.GrouperResponseDTO
import com.quarevio.app.data.menu_nav.model.MenuDriveResponseDTO
import com.quarevio.app.data.menu_nav.model.MenuDriveV2ResponseDTO
import com.quarevio.app.data.menu_nav.model.MilkDTO
import com.quarevio.app.data.menu_nav.model.ModifierDetailResponseDTO
import com.quarevio.app.data.menu_nav.model.ModifierResponseDTO
import com.quarevio.app.data.menu_nav.model.OtherMenuResponseDTO
import com.quarevio.app.data.menu_nav.model.PresentationDTO
import com.quarevio.app.data.menu_nav.model.PresentationResponseDTO
import com.quarevio.app.data.menu_nav.model.PriceExtraResponseDTO
import com.quarevio.app.data.menu_nav.model.PriceListDriveResponseDTO
import com.quarevio.app.data.menu_nav.model.PricePresentationResponseDTO
import com.quarevio.app.data.menu_nav.model.RecipeDTO
import com.quarevio.app.data.menu_nav.model.RecipeTypeDTO
import com.quarevio.app.data.menu_nav.model.RecommendedProductsResponseDTO
import com.quarevio.app.data.menu_nav.model.ToppingDTO
import com.quarevio.app.data.menu_nav.model.ToppingDetailResponseDTO
import com.quarevio.app.data.menu_nav.model.ToppingPriceDriveResponseDTO
import com.quarevio.app.data.menu_nav.model.VenueDriveResponseDTO
import com.quarevio.app.data.menu_nav.model.VenueStatusResponseDTO
import com.quarevio.app.data.menu_nav.model.quarevio.SuscriptionPlanRecipesResponseDTO
import com.quarevio.app.data.menu_nav.model.quarevio.SuscriptionRedeemAvailableRequestDTO
import com.quarevio.app.data.menu_nav.model.quarevio.SuscriptionRedeemAvailableResponseDTO
import com.quarevio.app.data.menu_nav.model.combos.ComboDetailResponseDTO
import com.quarevio.app.data.mi_quarevio_nav.model.AccountInfoResponseDTO
import com.quarevio.app.data.mi_quarevio_nav.model.CustomerSuscriptionsDTO
import com.quarevio.app.data.mi_quarevio_nav.model.MovementDTO
import com.quarevio.app.data.mi_quarevio_nav.model.RecommendedDTO
import com.quarevio.app.data.network.model.GeneralResponseDTO
import com.quarevio.app.data.onboarding.model.OnboardingResponseDTO
import com.quarevio.app.data.plan_americano.model.CreateOrderGiftRequestDTO
import com.quarevio.app.data.plan_americano.model.CreateOrderGiftResponseDTO
import com.quarevio.app.data.plan_americano.model.CreateSubscriptionPlanRequestDTO
import com.quarevio.app.data.plan_americano.model.CustomerInfoPayResponseDTO
import com.quarevio.app.data.plan_americano.model.DeliveryLocationResponseDTO
import com.quarevio.app.data.plan_americano.model.PlanRenewalDTO
import com.quarevio.app.data.plan_americano.model.RechargeHistoricResponseDTO
import com.quarevio.app.data.plan_americano.model.RechargeOptionsDTO
import com.quarevio.app.data.plan_americano.model.RechargePlanInfoResponseDTO
import com.quarevio.app.data.plan_americano.model.SuscriptionInfoDTO
import com.quarevio.app.data.plan_americano.model.SuscriptionPlanRequestDTO
import com.quarevio.app.data.plan_americano.model.SuscriptionPlanResponseDTO
import com.quarevio.app.data.plan_americano.model.UpdatePlanInfoRechargeRequestDTO
import com.quarevio.app.data.profile.modal.CarColorDTO
import com.quarevio.app.data.profile.modal.CarTypeDTO
import com.quarevio.app.data.profile.modal.ProfileDataDTO
import com.quarevio.app.data.profile.modal.ProfileImageResponseDTO
import com.quarevio.app.data.profile.modal.UpdateCarColorRequest
import com.quarevio.app.data.profile.modal.UpdateCarDTO
import com.quarevio.app.data.profile.modal.UpdateCarTypeRequest
import com.quarevio.app.data.profile.modal.UpdateDOBDTO
import com.quarevio.app.data.profile.modal.UpdateDOBRequest
import com.quarevio.app.data.qr.model.QrResponseDTO
import com.quarevio.app.data.shopping_cart.model.ClientTrackingRequestDTO
import com.quarevio.app.data.shopping_cart.model.ClientTrackingResponseDTO
import com.quarevio.app.data.shopping_cart.model.DeliveryInfoResponseDTO
import com.quarevio.app.data.shopping_cart.model.DeliveryMapResponseDTO
import com.quarevio.app.data.shopping_cart.model.DriverAvailabilityResponseDTO
import com.quarevio.app.data.shopping_cart.model.FavoriteResponseDTO
import com.quarevio.app.data.shopping_cart.model.OrderResponseDTO
import com.quarevio.app.data.shopping_cart.model.OrderResponseV2DTO
import com.quarevio.app.data.shopping_cart.model.OrderStatusResponseDTO
import com.quarevio.app.data.shopping_cart.model.OrderTrackingRequestDTO
import com.quarevio.app.data.shopping_cart.model.OrderTrackingResponseDTO
import com.quarevio.app.data.shopping_cart.model.ShoppingCartDTO
import com.quarevio.app.data.shopping_cart.model.ValidateAndSendOrderRequestDTO
import com.quarevio.app.data.shopping_cart.model.ValidateOrderResponseDTO
import com.quarevio.app.data.signup_with_card.model.AffiliateRequest
import com.quarevio.app.data.signup_with_card.model.ValidateCardRequest
import com.quarevio.app.data.splash.model.ValidateSessionRequestDTO
import com.quarevio.app.data.splash.model.ValidateSessionResponseDTO
import com.quarevio.app.data.venues.model.VenuesResponseDTO
import com.quarevio.app.domain.home.model.BuzzerData
import com.quarevio.app.domain.kings_of_coffee.model.KingsCoffeeBuyPointsRequest
import com.quarevio.app.domain.kings_of_coffee.model.KingsCoffeeValidateWalletRequest

import kotlin.Result
import kotlin.Unit

import retrofit2.Response
import retrofit2.http.Body
import retrofit2.http.DELETE
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.PUT
import retrofit2.http.Path
import retrofit2.http.Query

/**
 * Has no implementation of its own; Retrofit builds one behind a dynamic proxy. Every method
 * therefore needs an HTTP-verb annotation and every parameter a Retrofit annotation, or that
 * method fails when it is first invoked. All paths start with '/', so Retrofit resolves them
 * against the host of the base URL and drops any path segment the base URL carries.
 */
interface QuarevioApi {

    /**
     * Returns the parsed body directly. A non-2xx status is thrown as retrofit2.HttpException, and
     * an empty body for this non-nullable type also throws, so callers need a try/catch rather
     * than a null check.
     */
    @POST("/nspv/v3/login")
    suspend fun getLogin(
        @Body loginRequest: LoginRequest
    ): LoginResponseDTO

    /**
     * Shares the /nspv/v3/login prefix with twoStepValidateCode below, but this one returns a bare
     * DTO and throws on failure, while its partner is typed as Result.
     */
    @POST("/nspv/v3/login/RequestAuthCode")
    suspend fun twoStepRequestCode(
        @Body twoStepCodeRequest: TwoStepCodeRequest
    ): TwoStepCodeResponseDTO

    /**
     * Typed as kotlin.Result, unlike the two login calls above it. A caller moving between these
     * calls must change how it handles errors, not just the type it reads.
     */
    @POST("/nspv/v3/login/AuthCode")
    suspend fun twoStepValidateCode(
        @Body twoStepvalidateCodeRequest: TwoStepValidateCodeRequest
    ): Result<TwoStepValidateCodeResponseDTO>

    @POST("/nspv/v1/logout")
    suspend fun logOut(): Response<Unit>

    //Modulo Catalogo
    @GET("/nspv/v1/Article")
    suspend fun getCatalogArticles(): List<ArticleResponseDTO>

    /**
     * Kotlin fills in the default before Retrofit sees the call, so getCatalogClassifications()
     * requests /nspv/v2/classifications?version=4. Passing another Int replaces that value.
     */
    @GET("/nspv/v2/classifications")
    suspend fun getCatalogClassifications(
        @Query("version") version: Int = 4
    ): List<ClassificationResponseDTO>

    /**
     * The trailing slash is sent exactly as written, so this request goes to
     * /nspv/v1/ModifierDetail/ and not to the path without the slash; the same holds for
     * ToppingDetail/ and Favorites/.
     */
    @GET("/nspv/v1/ModifierDetail/")
    suspend fun getCatalogModifiersDetails(): List<ModifierDetailResponseDTO>

    @GET("/nspv/v1/Presentation")
    suspend fun getCatalogPresentatios(): List<PresentationResponseDTO>

    @GET("/nspv/v2/Groupers")
    suspend fun getCatalogGroupers(): List<GrouperResponseDTO>

    @GET("/nspv/v2/Modifiers")
    suspend fun getCatalogModifiers(): List<ModifierResponseDTO>

    @GET("/nspv/v1/ToppingDetail/")
    suspend fun getCatalogToppingDetails(): List<ToppingDetailResponseDTO>

    /**
     * Keyed by an Int drive id and returns a list. getCatalogMenuDrivesV2 uses the v5 path, is
     * keyed by a location GUID string and returns a single object, so the two methods are not
     * interchangeable.
     */
    @GET("/nspv/v4/menus/{driveId}")
    suspend fun getCatalogMenuDrives(
        @Path("driveId") driveId: Int
    ): List<MenuDriveResponseDTO>

    @GET("/nspv/v5/menus/{locationGuid}")
    suspend fun getCatalogMenuDrivesV2(
        @Path("locationGuid") locationGuid: String
    ): MenuDriveV2ResponseDTO

    /**
     * Same GET as getVenues further down. This copy returns a plain list of VenueDriveResponseDTO
     * and throws on failure; getVenues wraps a list of VenuesResponseDTO in Result.
     */
    @GET("/nspv/v3/Venues")
    suspend fun getCatalogVenuesDrives(): List<VenueDriveResponseDTO>

    /**
     * Same path as getVenuesStatus, which parses the response into VenuesResponseDTO instead of
     * VenueStatusResponseDTO.
     */
    @GET("/nspv/v3/Venues/Status")
    suspend fun getCatalogVenuesStatus(): List<VenueStatusResponseDTO>

    /**
     * Pricing lookups use two kinds of key: extras and presentation prices take a location GUID
     * string, while toppings prices and the v1 price list take an Int drive id.
     */
    @GET("/nspv/v1/ExtraPrices/{locationGuid}")
    suspend fun getPriceListExtras(
        @Path("locationGuid") locationGuid: String
    ): List<PriceExtraResponseDTO>

    @GET("/nspv/v1/ToppingsPrice/{driveId}")
    suspend fun getCatalogToppingsPricesByDrive(
        @Path("driveId") driveId: Int
    ): List<ToppingPriceDriveResponseDTO>

    @GET("/nspv/v1/pricelist/{driveId}")
    suspend fun getCatalogPriceListByDrive(
        @Path("driveId") driveId: Int
    ): List<PriceListDriveResponseDTO>

    @GET("/nspv/v2/PriceList/{locationGuid}")
    suspend fun getPriceListPresentations(
        @Path("locationGuid") locationGuid: String
    ): List<PricePresentationResponseDTO>

    /**
     * The body is parsed as a bare Long, so the response has to be a plain number for conversion
     * to succeed. getCurrentCatalogVersionV2 reads the same shape from the v2 path.
     */
    @GET("/nspv/v1/Version")
    suspend fun getCurrentCatalogVersion(): Long

    @GET("/nspv/v2/Version")
    suspend fun getCurrentCatalogVersionV2(): Long

    @GET("/nspv/v1/Toppings")
    suspend fun getToppings(): List<ToppingDTO>

    @GET("/nspv/v1/flavors")
    suspend fun getFlavors(): List<FlavorDTO>

    @GET("/nspv/v1/grain")
    suspend fun getGrains(): List<GrainDTO>

    @GET("/nspv/v1/milks")
    suspend fun getMilks(): List<MilkDTO>

    @GET("/nspv/v2/presentations")
    suspend fun getPresentations(): List<PresentationDTO>

    @GET("/nspv/v3/Recipes")
    suspend fun getRecipes(): List<RecipeDTO>

    @GET("/nspv/v1/RecipeType")
    suspend fun getRecipeTypes(): List<RecipeTypeDTO>

    /**
     * The placeholder is {driveId} while the Kotlin parameter is driverId. Only the annotation
     * value is matched against the placeholder, so renaming the parameter is harmless, but
     * changing the annotation string breaks the URL. getPopular below works the same way.
     */
    @GET("/nspv/v1/Super/Frequent/{driveId}")
    suspend fun getFrequents(@Path("driveId") driverId: Int): List<FrequentResponseDTO>

    @GET("/nspv/v1/Super/Popular/{driveId}")
    suspend fun getPopular(@Path("driveId") driverId: Int): List<PopularResponseDTO>

    @GET("/nspv/v1/SuscriptionSection")
    suspend fun getSuscriptionsSection(): SuscriptionResponseDTO

    @GET("/nspv/v1/SupportInfo")
    suspend fun getConfigInfo(): ConfigInfoResponseDTO

    @POST("/nspv/v1/Survey")
    suspend fun saveSurvayOrder(@Body surveyRequestDTO: SurveyRequestDTO): GeneralResponseDTO

    @POST("/nspv/v1/RateApp")
    suspend fun saveSurveyApp(@Body rateAppRequestDTO: RateAppRequestDTO) : GeneralResponseDTO

    /**
     * Both Unlogged menu calls return Result, and neither takes an identity parameter of its own.
     */
    @GET("/nspv/v1/Menus/Unlogged/Bundlers")
    suspend fun getMenu(): Result<List<MenuItemListDTO>>

    /**
     * The bundler id is a String substituted into the last path segment and URL-encoded, for
     * example "B 1" becomes B%201.
     */
    @GET("/nspv/v1/Menus/Unlogged/Articles/{idBundler}")
    suspend fun getDrinksByBundler(@Path("idBundler") idBundler: String): Result<List<ArticleDTO>>

    @GET("/nspv/v1/super/OtherMenu")
    suspend fun getOtherMenu(): List<OtherMenuResponseDTO>

    @GET("/nspv/v1/super/FeatureProducts")
    suspend fun getFeatureProducts(): List<FeatureProductsResponseDTO>

    @GET("/nspv/v1/super/RecommendedProducts/{driveId}")
    suspend fun getRecommendedProducts(@Path("driveId") driveId: Int): List<RecommendedProductsResponseDTO>

    /**
     * The article id fills the final segment of a Classifications path, and the body is read as
     * one ArticleDetailDTO wrapped in Result.
     */
    @GET("/nspv/v1/Classifications/Super/{idArticle}")
    suspend fun getArticleDetailById(@Path("idArticle") idArticle: String): Result<ArticleDetailDTO>

    /**
     * The Identifier query is fixed inside the relative URL, so this method has no parameter to
     * change it. getMembershipOnboarding calls the same path with a different fixed Identifier and
     * parses into a different DTO.
     */
    @GET("/nspv/v1/Super/GetOnboardingByIdentifier?Identifier=PantallaInicio")
    suspend fun getOnboarding(): Result<OnboardingResponseDTO>

    /**
     * Retrofit omits a query parameter only when its value is null. Calling with the default empty
     * string therefore still appends sucursal with no value; pass a value to fill it in.
     */
    @GET("/nspv/v2/customers/")
    suspend fun getCustomerData(@Query("sucursal") guidLocation: String = ""): CustomerResponseDTO

    /**
     * Sends the identical request to getCustomerData, with the same parameter, default and DTO. An
     * edit to one declaration does not carry over to the other.
     */
    @GET("/nspv/v2/customers/")
    suspend fun getCustomerInfo(@Query("sucursal") guidLocation: String = ""): CustomerResponseDTO

    @GET("/nspv/v1/Super/GetShortcuts")
    suspend fun getShorcuts(): List<ShortcutsResponseDTO>

    /**
     * customOrder is placed in the path and URL-encoded, and the list comes back wrapped in
     * Result, while getShorcuts above returns a bare list.
     */
    @GET("/nspv/v1/Super/GetShortcutsEdit/{CustomOrder}")
    suspend fun getShorcutsEdit(@Path("CustomOrder") customOrder:String): Result<List<ShortcutsResponseDTO>>

    /**
     * Here the annotation and the placeholder are both named driverId, unlike the {driveId} paths
     * elsewhere; the two names must match each other for the URL to build.
     */
    @GET("/nspv/v1/Super/GetDeliveryTypesByDriveId/{driverId}")
    suspend fun getDeliveryTypes(@Path("driverId") driverId: Int): Result<List<DeliveryTypeResponseDTO>>

    @GET("/nspv/v1/AffiliationElectronic/Ladas")
    suspend fun getAreaCodes(): Result<List<AreaCodeDTO>>

    @POST("/nspv/v1/AffiliationElectronic/ValidateEmail")
    suspend fun validateEmail(@Body validateEmailRequestDTO: ValidateEmailRequestDTO): Result<ValidateEmailResponseDTO>

    @POST("/nspv/v2/AffiliationElectronic/PreRegister")
    suspend fun preRegister(@Body preRegisterRequestDTO: PreRegisterRequestDTO): Result<PreRegisterResponseDTO>

    @GET("/nspv/v2/Notifications/Counter")
    suspend fun notificationCounter(): NotificationCounterResponseDTO

    /**
     * The parameter is nullable with default 13. Calling with no argument sends offset=13, while
     * passing null explicitly makes Retrofit leave offset out of the query.
     */
    @GET("/nspv/v2/Notifications")
    suspend fun getNotifications( @Query("offset") offset: Int? = 13): NotificationListResponseDTO

    /**
     * Declared as Any, so none of the response's fields are typed. The caller receives whatever
     * object the configured converter builds for Any and should not depend on its shape; the Hide
     * and Read calls below behave the same.
     */
    @POST("/nspv/v2/Notifications/Received/{notificationId}")
    suspend fun notificationReceived(@Path("notificationId") notificationId: Int): Any

    @POST("/nspv/v2/Notifications/Hide/{notificationId}")
    suspend fun notificationHide(@Path("notificationId") notificationId: Int): Any

    @POST("/nspv/v2/Notifications/Read/{notificationId}")
    suspend fun notificationRead(@Path("notificationId") notificationId: Int): Any

    /**
     * The whole List<Int> is the request body, converted as one value rather than one field per
     * id.
     */
    @POST("/nspv/v1/Notifications/HideMultiple")
    suspend fun hideNotificationMultiple(@Body notificationClientId: List<Int>): Any

    /**
     * Returns Any like the notification calls, so only success or a thrown failure is meaningful
     * to the caller.
     */
    @POST("/nspv/v3/PushToken")
    suspend fun saveNotificationToken(@Body pushTokenRequestDTO: PushTokenRequestDTO): Any

    @POST("/nspv/v1/AffiliationElectronic/RequestAuthCodeSMS")
    suspend fun requestAuthCodeSMS(@Body requestAuthCodeSMSRequestDTO: RequestAuthCodeSMSRequestDTO): Result<RequestAuthCodeSMSResponseDTO>

    @POST("/nspv/v1/AffiliationElectronic/ValidateAuthCodeSMS")
    suspend fun validateAuthCodeSMS(@Body validateAuthCodeSMSRequestDTO: ValidateAuthCodeSMSRequestDTO): Result<ValidateAuthCodeSMSResponseDTO>

    @POST("/nspv/v1/AffiliationElectronic/ValidateCountries")
    suspend fun validateCountries(@Body validateCountriesRequestDTO: ValidateCountriesRequestDTO): Result<ValidateCountriesListResponseDTO>

    /**
     * registerLoginWithCard posts to the same path with the same request type. This version wraps
     * the reply in Result, and the other returns it bare and throws on failure.
     */
    @POST("/nspv/v1/registerLogin")
    suspend fun registerLogin(@Body registerLoginRequestDTO: RegisterLoginRequestDTO): Result<RegisterLoginResponseDTO>

    @POST("/nspv/v1/registerLogin")
    suspend fun registerLoginWithCard(@Body registerLoginRequestDTO: RegisterLoginRequestDTO): RegisterLoginResponseDTO

    /**
     * Takes the same request type as validateOrder, so one built object can be passed to both
     * calls.
     */
    @POST("/nspv/v3/orders")
    suspend fun sendOrder(@Body orderRequestDTO: ValidateAndSendOrderRequestDTO): OrderResponseDTO

    /**
     * Same GET as getCustomerInfoPay, which parses the response into CustomerInfoPayResponseDTO
     * inside a Result instead of a bare CustomerInfoDTO.
     */
    @GET("/nspv/v1/Suscriptions/CustomerInfo")
    suspend fun getCustomerPaymentInfo(): CustomerInfoDTO

    @GET("/nspv/v1/Suscriptions/CustomerInfo")
    suspend fun getCustomerInfoPay(): Result<CustomerInfoPayResponseDTO>

    @GET("/nspv/v4/Suscriptions")
    suspend fun getCustomerSuscription(): CustomerSuscriptionsDTO

    /**
     * Both query values are required non-null Strings and are appended in declaration order. For
     * example, id "7" and idPromoQr "A1" produce ?id=7&IdPromoQR=A1, and the order object travels
     * as the body.
     */
    @POST("/nspv/v2/Promotions/ValidateOrder")
    suspend fun validateOrder(@Query("id") id: String, @Query("IdPromoQR") idPromoQr: String, @Body validateOrderRequestDTO: ValidateAndSendOrderRequestDTO): ValidateOrderResponseDTO

    @POST("/nspv/v2/Suscriptions/CreateOrderGift")
    suspend fun createOrderGift(@Body createOrderGiftRequestDTO: CreateOrderGiftRequestDTO): Result<CreateOrderGiftResponseDTO>

    @GET("/nspv/v1/Suscriptions/DeliveryLocations")
    suspend fun getDeliveryLocations(): Result<DeliveryLocationResponseDTO>

    /**
     * Overloaded by the createSuscriptionPlan near the end of this interface, and Kotlin picks
     * between them by argument type. A CreateSubscriptionPlanRequestDTO goes to this v2 Recharge
     * path and returns a bare DTO; a SuscriptionPlanRequestDTO goes to the v4 path and returns a
     * Result.
     */
    @POST("/nspv/v2/Suscriptions/CreateSuscriptionPlan/Recharge")
    suspend fun createSuscriptionPlan(@Body createSubscriptionPlanRequestDTO:CreateSubscriptionPlanRequestDTO):SuscriptionPlanResponseDTO

    @GET("/nspv/v1/Suscriptions/RechargeOptions")
    suspend fun getRechargeOptions(): RechargeOptionsDTO

    @GET("/nspv/v3/Promotions/Slider")
    suspend fun getSliderPromotions():List<PromotiosResponseDTO>

    @POST("/nspv/v2/ValidateSession")
    suspend fun validateSession(@Body validateSession: ValidateSessionRequestDTO): ValidateSessionResponseDTO

    /**
     * Listing uses the trailing-slash path, while saving posts to Favorites without the slash and
     * deleting appends the favorite id as a path segment.
     */
    @GET("/nspv/v1/Favorites/")
    suspend fun getFavorites(): List<FavoriteDTO>

    @POST("/nspv/v1/Favorites")
    suspend fun saveFavorites(@Body favoriteDTO: FavoriteDTO): FavoriteResponseDTO

    @DELETE("/nspv/v1/Favorites/{favoriteId}")
    suspend fun deleteFavorite(@Path("favoriteId") favoriteId: Int): GeneralResponseDTO

    @PUT("/nspv/v1/Super/UpdateShortcuts")
    suspend fun updateOrderShorcuts(@Body shortcutsOrder: ShorcutsOrderRequestDTO): GeneralResponseDTO

    @GET("/nspv/v3/Movements")
    suspend fun getMovements(): List<MovementDTO>

    /**
     * POST carrying only the image id in the path, so Retrofit sends an empty body. The response
     * reuses UpdateCarDTO, the same type the car colour and car type updates return.
     */
    @POST("/nspv/v1/Profile/UpdateCustomerProfileImage/{imageId}")
    suspend fun updateProfileImage(@Path("imageId") imageId: Int): UpdateCarDTO

    @GET("/nspv/v1/Profile/GetProfileImages")
    suspend fun getProfileImages(): ProfileImageResponseDTO

    /**
     * The body is the domain-layer BuzzerData rather than a data-layer DTO, so changes to that
     * domain class change the JSON sent.
     */
    @POST("/nspv/v1/Buzzer")
    suspend fun sendBuzzer(@Body buzzerData: BuzzerData): BuzzerDataResponseDTO

    /**
     * All three ChangePassword calls return Result. Their parameters share the name
     * validateCodeRequest even though each has a different type, so the type, not the name,
     * decides which request is built.
     */
    @POST("/nspv/v1/ChangePassword/ValidateAuthCode")
    suspend fun validateCodeRecoveryPassword(@Body validateCodeRequest: ValidateAuthCodeRequestDTO): Result<ValidateAuthCodeResponseDTO>

    @POST("/nspv/v1/ChangePassword/Request")
    suspend fun recoveryPasswordCode(@Body validateCodeRequest: RecoveryPasswordCodeRequestDTO): Result<RecoveryPasswordCodeResponseDTO>

    @POST("/nspv/v1/ChangePassword")
    suspend fun changePassword(@Body validateCodeRequest: ChangePasswordRequestDTO): Result<ChangePasswordResponseDTO>

    @POST("/nspv/v1/Order/ClientTracking")
    suspend fun clientTracking(@Body clientTrackingRequestDTO: ClientTrackingRequestDTO): ClientTrackingResponseDTO

    @GET("/nspv/v1/OrderStatus/{orderId}")
    suspend fun orderStatus(@Path("orderId")orderId: Int): OrderStatusResponseDTO

    /**
     * The response is parsed as a list, so an empty array from the server gives an empty list
     * rather than a failure.
     */
    @POST("/nspv/v2/Suscriptions/RedeemAvailable")
    suspend fun suscriptionsRedeemAvailable(@Body suscriptionRedeemAvailableRequestDTO: SuscriptionRedeemAvailableRequestDTO): List<SuscriptionRedeemAvailableResponseDTO>

    @GET("/nspv/v1/Profile")
    suspend fun getProfile(): ProfileDataDTO

    @GET("/nspv/v1/Profile/ColorCar")
    suspend fun getCarColors(): List<CarColorDTO>

    @GET("/nspv/v1/Profile/TypeCar")
    suspend fun getCarTypes(): List<CarTypeDTO>

    @PUT("/nspv/v1/Profile/UpdateColorCar")
    suspend fun updateCarColor(@Body updateCarColorRequest: UpdateCarColorRequest): UpdateCarDTO

    @PUT("/nspv/v1/Profile/UpdateTypeCar")
    suspend fun updateCarType(@Body updateCarTypeRequest: UpdateCarTypeRequest): UpdateCarDTO

    @PUT("/nspv/v1/Profile/UpdateBirthday")
    suspend fun updateDOB(@Body dob: UpdateDOBRequest): UpdateDOBDTO

    /**
     * Called without an argument, Kotlin inserts the declared default and Retrofit sends it as
     * query parameter a. The Kotlin name year never appears in the URL.
     */
    @GET("/nspv/v2/Config/")
    suspend fun getConfig(@Query("a") year: Int = 2025): ConfigResponseDTO

    /**
     * Posts to the v2 SmsLogin path and returns Result, while requestCode below uses the v1
     * Request path and returns a bare DTO that throws on failure.
     */
    @POST("/nspv/v2/SmsLogin")
    suspend fun validateCode(@Body validateCodeRequest: ValidateCodeRequest): Result<ValidateCodeResponseDTO>

    @POST("/nspv/v1/SmsLogin/Request")
    suspend fun requestCode(@Body codeRequest: CodeRequest): CodeResponseDTO

    @GET("/nspv/v2/Promotions")
    suspend fun getPromotions(): List<PromoDTO>

    @POST("/nspv/v2/Promotions/AddCode")
    suspend fun addPromoCode(@Body coderequest: CodeRequestDTO): UpdateResponseDTO

    /**
     * The drive id is sent as a String query parameter named id, not as an Int path segment like
     * the other drive lookups.
     */
    @GET("/nspv/v1/Schedule/Availability")
    suspend fun checkDriveAvailability(@Query("id") driveId: String): DriverAvailabilityResponseDTO

    /**
     * Both card calls return Any, so callers can rely only on completion or a thrown exception.
     */
    @POST("/nspv/v1/CaffenioCard/Affiliate")
    suspend fun affiliate(@Body affiliateRequest: AffiliateRequest): Any

    @POST("/nspv/v1/CaffenioCard/ValidateActivationCode")
    suspend fun validateCard(@Body validateCardRequest: ValidateCardRequest): Any

    @POST("/nspv/v1/Order/Tracking")
    suspend fun orderTracking(@Body orderTrackingDTO: OrderTrackingRequestDTO): OrderTrackingResponseDTO

    @GET("/nspv/v2/Client/Membership")
    suspend fun getClientMembership(): ClientMembershipResponseDTO

    @GET("/nspv/v2/Membership")
    suspend fun getMembershipTypes(): List<MembershipTypesDTO>

    /**
     * Same GetOnboardingByIdentifier path as getOnboarding, with the Identifier fixed to a
     * different value and no Result wrapper.
     */
    @GET("/nspv/v1/Super/GetOnboardingByIdentifier?Identifier=Membresias")
    suspend fun getMembershipOnboarding(): MembershipOnboardingDTO

    /**
     * Fully qualified because the imported MembershipResponseDTO is the membership.model class.
     * This method reads the home.model class of the same simple name instead.
     */
    @GET("/nspv/v1/Client/MembershipSection")
    suspend fun getMembershipSection(): com.quarevio.app.data.home.model.MembershipResponseDTO

    @GET("/nspv/v1/Membership/Country")
    suspend fun membershipCountry(): List<String>

    @GET("/nspv/v1/Membership/State")
    suspend fun membershipState(): List<String>

    /**
     * The state string goes into the query, for example state "A B" is sent as ?state=A%20B, and
     * the cities come back as plain strings.
     */
    @GET("/nspv/v1/Membership/City")
    suspend fun membershipCities(@Query("state") state: String): List<String>

    /**
     * Qualified explicitly, but this is the same membership.model type that the bare
     * MembershipResponseDTO import resolves to in upgradeMembership.
     */
    @POST("/nspv/v1/Membership")
    suspend fun contractMembership(@Body membershipRequestDTO: MembershipRequestDTO): com.quarevio.app.data.membership.model.MembershipResponseDTO

    /**
     * The v1 path removes recurring charge for a plan, and removeRechargePlan uses the v2 Recharge
     * path. activatePlanRenewal and activateRechargePlanRenewal form the matching pair, and all
     * four return PlanRenewalDTO.
     */
    @POST("/nspv/v1/Suscriptions/RemoveRecurringCharge/{planId}")
    suspend fun removePlan(@Path("planId") planId: Int): PlanRenewalDTO

    @GET("/nspv/v2/Suscriptions/Recharge/info/{planId}")
    suspend fun rechargePlanInfo(@Path("planId") planId: Int): Result<RechargePlanInfoResponseDTO>

    /**
     * The id placed in the path is a plan recharge client id, a separate key from the planId used
     * by rechargePlanInfo.
     */
    @GET("/nspv/v1/Suscriptions/Recharge/Historic/{planRechargeClientId}")
    suspend fun getRechargeHistory(@Path("planRechargeClientId") planRechargeClientId: Int): Result<List<RechargeHistoricResponseDTO>>

    @POST("/nspv/v2/Suscriptions/ActivateRecurringCharge/Recharge/{planId}")
    suspend fun activateRechargePlanRenewal(@Path("planId") planId: Int): PlanRenewalDTO

    @POST("/nspv/v2/Suscriptions/RemoveRecurringCharge/Recharge/{planId}")
    suspend fun removeRechargePlan(@Path("planId") planId: Int): PlanRenewalDTO

    /**
     * GET and POST share this path: the GET reads the redeem options, and buyPoints posts a
     * domain-layer request to the same URL.
     */
    @GET("/nspv/v2/Reyes/BuyPoints")
    suspend fun getRedeemOptions(): KingsCoffeeRedeemResponseDTO

    @POST("/nspv/v2/Reyes/BuyPoints")
    suspend fun buyPoints(@Body buyPointsRequest: KingsCoffeeBuyPointsRequest): KingsCoffeeBuyPointsResponseDTO

    @GET("/nspv/v1/Membership/ClientInfo")
    suspend fun getMembershipClientInfo(): MembershipClientInfoDTO

    @GET("/nspv/v1/Delivery/Info/{driveId}")
    suspend fun deliveryInfo(@Path("driveId") driveId: Int): DeliveryInfoResponseDTO

    @GET("/nspv/v1/Delivery/Map/{driveId}")
    suspend fun deliveryMap(@Path("driveId") driveId: Int): List<DeliveryMapResponseDTO>

    @POST("/nspv/v1/ReferralProgram")
    suspend fun getReferralProgram() : RecommendedDTO

    /**
     * The parameter is named notificationId, but its value fills the {IdMembresia} placeholder;
     * the annotation decides where it goes.
     */
    @GET("/nspv/v1/Membership/Upgrade/Info/{IdMembresia}")
    suspend fun membershipUpgrade(@Path("IdMembresia") notificationId: Int): UpdateMembershipDTO

    /**
     * Takes the same request type as contractMembership and returns the same membership.model
     * response, but uses PUT on the v2 path instead of POST on v1.
     */
    @PUT("/nspv/v2/Membership/")
    suspend fun upgradeMembership(@Body membershipRequestDTO: MembershipRequestDTO): MembershipResponseDTO

    @POST("/nspv/v3/Recharge")
    suspend fun recharge(@Body rechargeRequest: RechargeRequest): RechargeResponseDTO

    /**
     * version=2 is fixed in the relative URL, so every call sends it and there is no parameter to
     * change it.
     */
    @GET("/nspv/v1/Recharge/?version=2")
    suspend fun infoRecharge(): InfoRechargeDTO

    /**
     * rateApp is a required String query value with no default, so callers must always supply it.
     */
    @GET("/nspv/v1/Survey/Pending")
    suspend fun getSurveyPending(@Query("RateApp") rateApp: String): SurveyResponseDTO

    /**
     * Both ticket calls send a ShoppingCartDTO. Validation returns the same type it receives,
     * while saving returns OrderResponseV2DTO.
     */
    @POST("/nspv/v3/ticket/SaveTicket")
    suspend fun saveTicket(@Body saveTicketRequestDTO: ShoppingCartDTO): OrderResponseV2DTO

    @POST("/nspv/v1/ticket/ValidateTicket")
    suspend fun validateTicket(@Body validateTicketRequestDTO: ShoppingCartDTO): ShoppingCartDTO

    /**
     * Omitting the argument sends typeRecharge=1. Passing another Int selects a different
     * configuration from the same path.
     */
    @GET("/nspv/v3/Recharge/Config")
    suspend fun configCardRecharge(@Query("typeRecharge") typeRecharge: Int = 1): CardRechargeDTO

    /**
     * The membership id is a String path value here, while the upgrade info lookup takes an Int.
     */
    @PUT("/nspv/v2/Client/CancelMembership/{MembershipId}")
    suspend fun cancelMembership(@Path("MembershipId") membershipId: String): GeneralResponseDTO

    //Activar membresias quarevio plus
    @PUT("/nspv/v2/Membership/Resume")
    suspend fun activeMembership(@Body activeMembershipRequestDTO: ActiveMembershipRequestDTO): GeneralResponseDTO

    @GET("/nspv/v1/Recharge/KeyStore")
    suspend fun getKeyStore(): KeyStoreDTO

    /**
     * The request and response share the NetPayConfirm type, so the caller gets back a fresh
     * object of the type it sent.
     */
    @POST("/nspv/v1/Recharge/NetPay/Confirm")
    suspend fun netPayConfirm(@Body netPayConfirm: NetPayConfirm): NetPayConfirm

    @GET("/nspv/v3/Customers/QRContent")
    suspend fun getQR(): Result<QrResponseDTO>

    //Reyes de quarevio
    @GET("/nspv/v1/Reyes/Subscribe")
    suspend fun getSubscribeCoffeeKings(): Result<KingsCoffeeConfigResponseDTO>

    /**
     * Both subscribe calls are POSTs without a body and parse into the same
     * KingsCoffeeSubscribeResponseDTO inside Result, but they target different paths.
     */
    @POST("/nspv/v2/Reyes/Subscribe")
    suspend fun subscribeCoffeeKings(): Result<KingsCoffeeSubscribeResponseDTO>

    @POST("/nspv/v1/Royalty/Subscribe")
    suspend fun subscribeRoyalty(): Result<KingsCoffeeSubscribeResponseDTO>

    /**
     * Like buyPoints, the body is a domain-layer request class rather than a data-layer DTO.
     */
    @POST("/nspv/v2/Reyes/ValidateWallet")
    suspend fun validateWallet(@Body validateWalletRequest: KingsCoffeeValidateWalletRequest): KingsCoffeeValidateWalletResponseDTO

    @GET("/nspv/v2/Reyes")
    suspend fun getCoffeeKingsUserInfo(): KingsCoffeeUserInfoResponseDTO

    @GET("/nspv/v2/customers/LoyaltyAccountLevel")
    suspend fun getAccountInfo(): AccountInfoResponseDTO

    /**
     * Shares its path with getCatalogVenuesDrives, but this version returns Result and parses into
     * VenuesResponseDTO.
     */
    @GET("/nspv/v3/Venues")
    suspend fun getVenues(): Result<List<VenuesResponseDTO>>

    /**
     * Reuses VenuesResponseDTO for the status path that getCatalogVenuesStatus reads as
     * VenueStatusResponseDTO.
     */
    @GET("/nspv/v3/Venues/Status")
    suspend fun getVenuesStatus(): List<VenuesResponseDTO>

    @GET("/nspv/v2/Combos/{driveId}")
    suspend fun getCombos(@Path("driveId") driveId: Int): List<ComboResponseDTO>

    /**
     * Lists combos by drive with getCombos above, then fetches one combo's recipes by its Int id
     * here.
     */
    @GET("/nspv/v2/Combos/GetComboRecipes/{comboId}")
    suspend fun getComboDetail(@Path("comboId") comboId: Int): ComboDetailResponseDTO

    //Suscripciones Quarevio Americano
    @GET("/nspv/v2/Suscriptions/Info/{planId}")
    suspend fun getSuscriptionInfo(@Path("planId") planId: Int): SuscriptionInfoDTO

    /**
     * Both plan lookups take the same Int planId, one for plan info and one for the plan's
     * recipes.
     */
    @GET("/nspv/v2/Suscriptions/GetPlanRecipes/{planId}")
    suspend fun getSuscriptionsPlanRecipes(@Path("planId") planId: Int): SuscriptionPlanRecipesResponseDTO

    @POST("/nspv/v2/Suscriptions/UpdatePlanInfo/Recharge")
    suspend fun updatePlanInfoRecharge(@Body updatePlanInfoRechargeRequestDTO: UpdatePlanInfoRechargeRequestDTO): SuscriptionPlanResponseDTO

    /**
     * The two UpdatePaymentInfo calls differ by path suffix and request type, but both return
     * UpdatePaymentInfoResponseDTO.
     */
    @POST("/nspv/v2/Suscriptions/UpdatePaymentInfo")
    suspend fun updateAmericanoPaymentInfo(@Body updateAmericanoPaymentInfoRequestDTO: UpdateAmericanoPaymentInfoRequestDTO): UpdatePaymentInfoResponseDTO

    @POST("/nspv/v2/Suscriptions/UpdatePaymentInfo/Recharge")
    suspend fun updateRechargePaymentInfo(@Body updateRechargePaymentInfoRequestDTO: UpdateRechargePaymentInfoRequestDTO): UpdatePaymentInfoResponseDTO

    /**
     * The v4 overload of createSuscriptionPlan. Unlike the v2 Recharge variant it returns Result,
     * so a caller switching between the two changes its error handling as well as its argument
     * type.
     */
    @POST("/nspv/v4/Suscriptions/CreateSuscriptionPlan")
    suspend fun createSuscriptionPlan(@Body suscriptionPlanRequestDTO: SuscriptionPlanRequestDTO): Result<SuscriptionPlanResponseDTO>

    /**
     * Activates on the v1 path without Recharge; activateRechargePlanRenewal is the v2 Recharge
     * counterpart, and both return PlanRenewalDTO.
     */
    @POST("/nspv/v1/Suscriptions/ActivateRecurringCharge/{planId}")
    suspend fun activatePlanRenewal(@Path("planId") planId: Int): PlanRenewalDTO

}
