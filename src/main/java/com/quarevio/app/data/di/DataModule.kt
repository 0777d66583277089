/*
 * Builds the data layer's repositories and the remote data sources behind them for Hilt, installed
 * in the application-wide SingletonComponent. Each provider takes what it needs from the graph:
 * QuarevioApi and ResponseHandler from NetworkModule, QuarevioPreferences, and RoomApp. It then
 * returns the concrete implementation under its domain interface. From RoomApp it passes along
 * only the DAOs that a repository uses. Providers marked @Singleton are built once and reused,
 * while unscoped ones run again on each injection. QuarevioSessionCache is passed by direct
 * reference, so that one object reaches every repository that takes a session cache.
 */
package com.quarevio.app.data.di

import com.quarevio.app.core.cache.QuarevioSessionCache
import com.quarevio.app.core.network.api.ResponseHandler
import com.quarevio.app.core.utils.preferences.QuarevioPreferences
import com.quarevio.app.data.cache.CacheReferenceRepository
import com.quarevio.app.data.card.AddNewPaymentCardRepositoryImpl
import com.quarevio.app.data.card.MyCardsRepositoryImpl
import com.quarevio.app.data.card.RechargeRepositoryImpl
import com.quarevio.app.data.config_nav.ConfigNavRepositoryImpl
import com.quarevio.app.data.create_account_whitout_card.SignupWithoutCardRepositoryImpl
import com.quarevio.app.data.forgot_password.ForgotPasswordRepositoryImpl
import com.quarevio.app.data.home.HomeRepositoryImpl
import com.quarevio.app.data.kings_of_coffee.KingsCoffeeRepositoryImpl
import com.quarevio.app.data.local.RoomApp
import com.quarevio.app.data.login.LoginRepositoryImpl
import com.quarevio.app.data.membership.MembershipRepositoryImpl
import com.quarevio.app.data.menu.MenuRepositoryImpl
import com.quarevio.app.data.menu_nav.MenuNavRepositoryImpl
import com.quarevio.app.data.mi_quarevio_nav.MiQuarevioRepositoryImpl
import com.quarevio.app.data.network.QuarevioApi
import com.quarevio.app.data.onboarding.OnboardingRepositoryImpl
import com.quarevio.app.data.plan_americano.PlanAmericanoRepositoryImpl
import com.quarevio.app.data.profile.ProfileRepositoryImpl
import com.quarevio.app.data.qr.QrRespositoryImpl
import com.quarevio.app.data.shopping_cart.ShoppingCartRepositoryImpl
import com.quarevio.app.data.signup_with_card.SignUpRepositoryImpl
import com.quarevio.app.data.source.LoginRemoteDataSource
import com.quarevio.app.data.source.MenuRemoteDataSource
import com.quarevio.app.data.source.RechargeRemoteDataSource
import com.quarevio.app.data.source.SignupDataSource
import com.quarevio.app.data.splash.SplashRepositoryImpl
import com.quarevio.app.data.venues.VenuesRepositoryImpl
import com.quarevio.app.domain.card.AddNewPaymentCardRepository
import com.quarevio.app.domain.card.MyCardsRepository
import com.quarevio.app.domain.card.RechargeRepository
import com.quarevio.app.domain.config_nav.ConfigNavRepository
import com.quarevio.app.domain.create_account_without_card.SignupWithoutCardRepository
import com.quarevio.app.domain.forgot_password.ForgotPasswordRepository
import com.quarevio.app.domain.home.HomeRepository
import com.quarevio.app.domain.kings_of_coffee.KingsCoffeeRepository
import com.quarevio.app.domain.login.LoginRepository
import com.quarevio.app.domain.membership.MembershipRepository
import com.quarevio.app.domain.menu.MenuRepository
import com.quarevio.app.domain.menu_nav.MenuNavRepository
import com.quarevio.app.domain.mi_quarevio_nav.MiQuarevioRepository
import com.quarevio.app.domain.onboarding.OnboardingRepository
import com.quarevio.app.domain.plan_americano.PlanAmericanoRepository
import com.quarevio.app.domain.profile.ProfileRepository
import com.quarevio.app.domain.qr.QrRepository
import com.quarevio.app.domain.shopping_cart.ShoppingCartRepository
import com.quarevio.app.domain.signup_with_card.SignUpRepository
import com.quarevio.app.domain.splash.SplashRepository
import com.quarevio.app.domain.venues.VenuesRepository

import dagger.Module
import dagger.hilt.InstallIn
import dagger.hilt.components.SingletonComponent
import dagger.Provides

import javax.inject.Singleton

/**
 * Holds no state. Hilt keys each binding on the provider's return type and resolves dependencies
 * by type, so the order in which providers are declared and the names they are given play no part
 * in wiring.
 */
@Module
@InstallIn(SingletonComponent::class)
class DataModule {

    /**
     * Unscoped, so every SignUpRepository built gets its own data source over the shared
     * QuarevioApi.
     */
    @Provides
    fun provideSignupDataSource(
        apiService: QuarevioApi
    ): SignupDataSource {
        return SignupDataSource(apiService)
    }

    /**
     * ResponseHandler is unscoped in NetworkModule, where each request builds a new one from the
     * shared Moshi. This repository therefore always gets its own handler, as does every other
     * provider here that asks for one.
     */
    @Provides
    fun provideSignUpRepository(
        signupDataSource: SignupDataSource,
        responseHandler: ResponseHandler
    ): SignUpRepository {
        // The arguments are positional, so their order has to match SignUpRepositoryImpl's
        // constructor.
        return SignUpRepositoryImpl(signupDataSource, responseHandler)
    }

    /**
     * Unscoped, like the signup source, and provideLoginRepository is its only consumer in this
     * module.
     */
    @Provides
    fun provideLoginRemoteDataSource(
        apiService: QuarevioApi
    ): LoginRemoteDataSource {
        return LoginRemoteDataSource(apiService)
    }

    /**
     * Used only by provideMenuRepository. MenuNavRepository further down does not use it; it calls
     * QuarevioApi directly and reads the Room tables.
     */
    @Provides
    fun provideMenuRemoteDataSource(
        apiService: QuarevioApi
    ): MenuRemoteDataSource {
        return MenuRemoteDataSource(apiService)
    }

    @Provides
    fun provideMenuRepository(
        menuRemoteDataSource: MenuRemoteDataSource,
        responseHandler: ResponseHandler
    ): MenuRepository {
        return MenuRepositoryImpl(menuRemoteDataSource, responseHandler)
    }

    @Provides
    fun provideLoginRepository(
        loginRemoteDataSource: LoginRemoteDataSource,
        responseHandler: ResponseHandler
    ): LoginRepository {
        return LoginRepositoryImpl(loginRemoteDataSource, responseHandler)
    }

    @Provides
    @Singleton
    fun provideWelcomeRepository(
        quarevioApi: QuarevioApi,
        quarevioPreferences: QuarevioPreferences,
        responseHandler: ResponseHandler
    ): SplashRepository = SplashRepositoryImpl(
        quarevioApi,
        quarevioPreferences,
        responseHandler
    )

    /**
     * It passes RoomApp.onboardingDao rather than the database, so the repository can reach only
     * that DAO's tables.
     */
    @Provides
    @Singleton
    fun provideOnboardingRepository(
        quarevioApi: QuarevioApi,
        roomApp: RoomApp,
        quarevioPreferences: QuarevioPreferences
    ): OnboardingRepository = OnboardingRepositoryImpl(
        quarevioApi, roomApp.onboardingDao, quarevioPreferences
    )

    /**
     * Built from QuarevioApi alone, with no ResponseHandler, preferences or DAO, so any error
     * mapping is left to the implementation.
     */
    @Provides
    @Singleton
    fun provideQrRepository(
        quarevioApi: QuarevioApi
    ): QrRepository = QrRespositoryImpl(quarevioApi)

    /**
     * It gets venueDao, while HomeRepository below gets venueDriveDao; these are two separate
     * DAOs.
     */
    @Provides
    @Singleton
    fun provideVenueRepository(
        quarevioApi: QuarevioApi,
        roomApp: RoomApp,
        quarevioPreferences: QuarevioPreferences,
        responseHandler: ResponseHandler
    ): VenuesRepository = VenuesRepositoryImpl(
        quarevioApi, roomApp.venueDao, quarevioPreferences, responseHandler
    )

    /**
     * Like the QR repository, it takes only the API and no ResponseHandler.
     */
    @Provides
    @Singleton
    fun provideForgotPasswordRepository(
        quarevioApi: QuarevioApi
    ): ForgotPasswordRepository = ForgotPasswordRepositoryImpl(quarevioApi)

    /**
     * This signup path talks to QuarevioApi directly and stores through QuarevioPreferences, while
     * SignUpRepository above goes through SignupDataSource and ResponseHandler.
     */
    @Provides
    @Singleton
    fun provideSignupWithoutCardRepository(
        quarevioApi: QuarevioApi,
        quarevioPreferences: QuarevioPreferences
    ): SignupWithoutCardRepository = SignupWithoutCardRepositoryImpl(
        quarevioApi, quarevioPreferences
    )

    /**
     * The parameters arrive in the order api, handler, RoomApp, preferences, but the positional
     * call passes api, preferences, venueDriveDao, handler. Any edit must follow
     * HomeRepositoryImpl's signature, not this parameter list.
     */
    @Provides
    @Singleton
    fun provideHomeRepository(
        quarevioApi: QuarevioApi,
        responseHandler: ResponseHandler,
        roomApp: RoomApp,
        quarevioPreferences: QuarevioPreferences,
    ): HomeRepository = HomeRepositoryImpl(
        quarevioApi, quarevioPreferences, roomApp.venueDriveDao, responseHandler
    )

    @Provides
    @Singleton
    fun provideRechargeRemoteDataSource(
        quarevioApi: QuarevioApi
    ): RechargeRemoteDataSource {
        return RechargeRemoteDataSource(quarevioApi)
    }

    /**
     * Unscoped, but the data source, the cardDao from the same RoomApp and QuarevioSessionCache
     * are shared. Whatever is kept in those is therefore seen by every card-related repository.
     */
    @Provides
    fun provideRechargeRepository(
        rechargeRemoteDataSource: RechargeRemoteDataSource,
        responseHandler: ResponseHandler,
        roomApp: RoomApp
    ): RechargeRepository {
        // QuarevioSessionCache is referenced directly rather than injected, so it cannot be
        // replaced through the graph. The same object backs every repository that takes a session.
        return RechargeRepositoryImpl(
            rechargeRemoteDataSource = rechargeRemoteDataSource,
            quarevioSessionCache = QuarevioSessionCache,
            responseHandler = responseHandler,
            cardDao = roomApp.cardDao
        )
    }

    /**
     * Unscoped, and the only card repository here that gets neither QuarevioApi nor
     * RechargeRemoteDataSource. It works from the response handler, the session cache and cardDao
     * alone.
     */
    @Provides
    fun provideAddNewPaymentCardRepository(
        responseHandler: ResponseHandler,
        roomApp: RoomApp
    ): AddNewPaymentCardRepository {
        // This is a positional call, so the order handler, session cache, cardDao has to match
        // AddNewPaymentCardRepositoryImpl's constructor.
        return AddNewPaymentCardRepositoryImpl(responseHandler,QuarevioSessionCache, roomApp.cardDao)
    }

    /**
     * It receives the shared RechargeRemoteDataSource and also a QuarevioApi proxy of its own. The
     * proxy is a separate one because provideLoginApi is unscoped.
     */
    @Provides
    fun provideMyCardsRepository(
        rechargeRemoteDataSource: RechargeRemoteDataSource,
        responseHandler: ResponseHandler,
        roomApp: RoomApp,
        quarevioApi: QuarevioApi
    ): MyCardsRepository {
        // Named arguments are used, so their order can change freely as long as the parameter
        // names stay the same.
        return MyCardsRepositoryImpl(
            rechargeRemoteDataSource = rechargeRemoteDataSource,
            quarevioSessionCache = QuarevioSessionCache,
            responseHandler = responseHandler,
            cardDao = roomApp.cardDao,
            quarevioApi = quarevioApi
        )
    }

    /**
     * Takes only the API and the handler, with no preferences, DAO or session cache.
     */
    @Provides
    @Singleton
    fun provideMiQuarevioRepository(
        quarevioApi: QuarevioApi,
        responseHandler: ResponseHandler
    ): MiQuarevioRepository {
        return MiQuarevioRepositoryImpl(quarevioApi, responseHandler)
    }

    @Provides
    @Singleton
    fun providePlanAmericanoRepository(
        quarevioApi: QuarevioApi,
        roomApp: RoomApp,
        responseHandler: ResponseHandler,
        rechargeRemoteDataSource: RechargeRemoteDataSource
    ): PlanAmericanoRepository {
        return PlanAmericanoRepositoryImpl(
            quarevioApi = quarevioApi,
            rechargeRemoteDataSource = rechargeRemoteDataSource,
            quarevioSessionCache = QuarevioSessionCache,
            responseHandler = responseHandler,
            cardDao = roomApp.cardDao
        )
    }

    /**
     * Gets eleven of RoomApp's DAOs: card, classification, menu drive, price-list drive, recipe,
     * topping price drive, user, venue, app version and both shopping-cart DAOs. It also gets
     * preferences and the session cache, giving it the widest reach of any repository here except
     * MenuNavRepository.
     */
    @Provides
    @Singleton
    fun provideProfileRepository(
        quarevioApi: QuarevioApi,
        quarevioPreferences: QuarevioPreferences,
        roomApp: RoomApp,
        responseHandler: ResponseHandler
    ): ProfileRepository {
        // shoppingCartDao is obtained by calling shoppingCartDao(), while every other DAO is read
        // as a property. The menu-navigation and shopping-cart providers use the same call form.
        return ProfileRepositoryImpl(
            quarevioApi = quarevioApi,
            quarevioPreferences = quarevioPreferences,
            cardDao = roomApp.cardDao,
            classificationDao = roomApp.classificationDao,
            menuDriveDao = roomApp.menuDriveDao,
            priceListDriveDao = roomApp.priceListDriveDao,
            recipeDao = roomApp.recipeDao,
            toppingPriceDriveDao = roomApp.toppingPriceDriveDao,
            userDao = roomApp.userDao,
            venueDao = roomApp.venueDao,
            versionAppDao = roomApp.versionAppDao,
            shoppingCartDao = roomApp.shoppingCartDao(),
            responseHandler = responseHandler,
            quarevioSessionCache = QuarevioSessionCache,
            shoppingCartItemDao = roomApp.shoppingCartItemDao,
        )
    }

    /**
     * Named for config info but bound as ConfigNavRepository; the return type is what injection
     * sites ask for.
     */
    @Provides
    @Singleton
    fun provideConfigInfoRepository(
        quarevioApi: QuarevioApi,
        quarevioPreferences: QuarevioPreferences,
        responseHandler: ResponseHandler
    ): ConfigNavRepository = ConfigNavRepositoryImpl(quarevioApi, quarevioPreferences, responseHandler)


    /**
     * Takes only the API and the handler, like the Mi Quarevio and Kings of Coffee repositories.
     */
    @Provides
    @Singleton
    fun provideMembershipRepository(
        quarevioApi: QuarevioApi,
        responseHandler: ResponseHandler
    ): MembershipRepository = MembershipRepositoryImpl(quarevioApi, responseHandler)

    // ============================ Menu Nav ============================

    @Provides
    @Singleton
    fun provideCacheReferenceRepository(roomApp: RoomApp): CacheReferenceRepository {
        // As a @Singleton, it is built once around cacheReferenceDao. MenuNavRepository is its
        // only consumer in this module.
        return CacheReferenceRepository(roomApp.cacheReferenceDao)
    }

    /**
     * Takes CacheReferenceRepository from the graph instead of building one, so it shares the
     * singleton above. It also receives thirty-two DAOs, including both presentationDao and
     * presentationV2Dao and both menuDriveDao and menuDriveV2Dao. Several of them, among them
     * recipeDao, the shopping-cart DAOs, modifierDetailDao and toppingDetailDao, are passed as
     * well to the shopping-cart provider below. Every argument is named, so the long list can be
     * reordered without effect.
     */
    @Provides
    @Singleton
    fun provideMenuNavRepository(
        quarevioApi: QuarevioApi,
        responseHandler: ResponseHandler,
        cacheReferenceRepository: CacheReferenceRepository,
        quarevioPreferences: QuarevioPreferences,
        roomApp: RoomApp
    ): MenuNavRepository = MenuNavRepositoryImpl(
        quarevioApi = quarevioApi,
        responseHandler = responseHandler,
        quarevioPreferences = quarevioPreferences,
        versionAppDao = roomApp.versionAppDao,
        classificationDao = roomApp.classificationDao,
        venueDriveDao = roomApp.venueDriveDao,
        presentationDao = roomApp.presentationDao,
        flavorDao = roomApp.flavorDao,
        toppingDao = roomApp.toppingDao,
        milkDao = roomApp.milkDao,
        recipeDao = roomApp.recipeDao,
        recipeTypeDao = roomApp.recipeTypeDao,
        grainDao = roomApp.grainDao,
        venueStatusDao = roomApp.venueStatusDao,
        menuDriveDao = roomApp.menuDriveDao,
        priceListDriveDao = roomApp.priceListDriveDao,
        toppingPriceDriveDao = roomApp.toppingPriceDriveDao,
        shoppingCartDao = roomApp.shoppingCartDao(),
        articleDao = roomApp.articleDao,
        grouperDao = roomApp.grouperDao,
        modifierDao = roomApp.modifierDao,
        modifierDetailDao = roomApp.modifierDetailDao,
        presentationV2Dao = roomApp.presentationV2Dao,
        menuDriveV2Dao = roomApp.menuDriveV2Dao,
        articleMenuDao = roomApp.articleMenuDao,
        presentationMenuDao = roomApp.presentationMenuDao,
        modifierMenuDao = roomApp.modifierMenuDao,
        modifierDetailMenuDao = roomApp.modifierDetailMenuDao,
        toppingMenuDao = roomApp.toppingMenuDao,
        toppingDetailDao = roomApp.toppingDetailDao,
        pricePresentationDao = roomApp.pricePresentationDao,
        priceExtraDao = roomApp.priceExtraDao,
        shoppingCartItemDao = roomApp.shoppingCartItemDao,
        recommendedProductsDao = roomApp.recommendedProductsDao,
        featureProductsDao = roomApp.featureProductsDao,
        cacheReferenceRepository = cacheReferenceRepository
    )

    // ============================ shopping car ============================
    @Provides
    @Singleton
    fun provideShoppingCartRepository(
        quarevioApi: QuarevioApi,
        responseHandler: ResponseHandler,
        quarevioPreferences: QuarevioPreferences,
        roomApp: RoomApp
    ): ShoppingCartRepository = ShoppingCartRepositoryImpl(
        quarevioApi = quarevioApi,
        responseHandler = responseHandler,
        quarevioPreferences = quarevioPreferences,
        recipeDao = roomApp.recipeDao,
        shoppingCartDao = roomApp.shoppingCartDao(),
        shoppingCartItemDao = roomApp.shoppingCartItemDao,
        modifierDetailDao = roomApp.modifierDetailDao,
        toppingDetailDao = roomApp.toppingDetailDao
    )

    // ============================ Kings Of Coffee ============================
    @Provides
    @Singleton
    fun providerKingsCoffeeRepository(
        quarevioApi: QuarevioApi,
        responseHandler: ResponseHandler
    ): KingsCoffeeRepository = KingsCoffeeRepositoryImpl(quarevioApi, responseHandler)
}
