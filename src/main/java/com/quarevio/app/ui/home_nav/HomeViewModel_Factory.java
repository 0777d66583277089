/*
 * Turns eight stored providers into a HomeViewModel. get() resolves each provider once per call
 * and hands the values to newInstance, the only code that calls the constructor. The create
 * overloads are the entry points for building the factory: one accepts javax.inject providers and
 * adapts them, and the other passes dagger.internal providers straight through. Argument positions
 * carry the meaning, so any change to the view model constructor has to be made in the fields, the
 * constructor, both create methods, get() and newInstance together.
 */
package com.quarevio.app.ui.home_nav;

import android.content.Context;

import com.quarevio.app.core.utils.preferences.QuarevioPreferences;
import com.quarevio.app.domain.config_nav.ConfigNavRepository;
import com.quarevio.app.domain.home.HomeRepository;
import com.quarevio.app.domain.kings_of_coffee.KingsCoffeeRepository;
import com.quarevio.app.domain.menu_nav.MenuNavRepository;
import com.quarevio.app.domain.mi_quarevio_nav.MiQuarevioRepository;
import com.quarevio.app.domain.shopping_cart.ShoppingCartRepository;

import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.Providers;

/**
 * Builds a HomeViewModel from eight dependencies: the home, MiQuarevio, config navigation, menu
 * navigation, shopping cart and KingsCoffee repositories, preferences and a context. No view model
 * is cached here.
 */
public final class HomeViewModel_Factory implements Factory<HomeViewModel> {
  /**
   * The eight provider fields are final and set once in the constructor, and they are declared in
   * the same order in which their values are passed to the view model.
   */
  private final Provider<HomeRepository> homeRepositoryProvider;

  private final Provider<MiQuarevioRepository> miQuarevioRepositoryProvider;

  private final Provider<ConfigNavRepository> configNavRepositoryProvider;

  private final Provider<MenuNavRepository> menuNavRepositoryProvider;

  private final Provider<QuarevioPreferences> quarevioPreferencesProvider;

  private final Provider<ShoppingCartRepository> shoppingCartRepositoryProvider;

  private final Provider<KingsCoffeeRepository> kingsCoffeeRepositoryProvider;

  private final Provider<Context> applicationContextProvider;

  /**
   * Stores the providers without calling them, so no dependency is resolved until get() runs.
   */
  public HomeViewModel_Factory(Provider<HomeRepository> homeRepositoryProvider,
      Provider<MiQuarevioRepository> miQuarevioRepositoryProvider,
      Provider<ConfigNavRepository> configNavRepositoryProvider,
      Provider<MenuNavRepository> menuNavRepositoryProvider,
      Provider<QuarevioPreferences> quarevioPreferencesProvider,
      Provider<ShoppingCartRepository> shoppingCartRepositoryProvider,
      Provider<KingsCoffeeRepository> kingsCoffeeRepositoryProvider,
      Provider<Context> applicationContextProvider) {
    this.homeRepositoryProvider = homeRepositoryProvider;
    this.miQuarevioRepositoryProvider = miQuarevioRepositoryProvider;
    this.configNavRepositoryProvider = configNavRepositoryProvider;
    this.menuNavRepositoryProvider = menuNavRepositoryProvider;
    this.quarevioPreferencesProvider = quarevioPreferencesProvider;
    this.shoppingCartRepositoryProvider = shoppingCartRepositoryProvider;
    this.kingsCoffeeRepositoryProvider = kingsCoffeeRepositoryProvider;
    this.applicationContextProvider = applicationContextProvider;
  }

  /**
   * Java evaluates the arguments left to right, so the providers are queried in field order, home
   * repository first and application context last. If one provider throws, the rest are never
   * queried and no view model is returned.
   */
  @Override
  public HomeViewModel get() {
    return newInstance(homeRepositoryProvider.get(), miQuarevioRepositoryProvider.get(), configNavRepositoryProvider.get(), menuNavRepositoryProvider.get(), quarevioPreferencesProvider.get(), shoppingCartRepositoryProvider.get(), kingsCoffeeRepositoryProvider.get(), applicationContextProvider.get());
  }

  /**
   * Each javax.inject provider is wrapped by Providers.asDaggerProvider in its own argument
   * position, so the field types line up with the constructor.
   */
  public static HomeViewModel_Factory create(
      javax.inject.Provider<HomeRepository> homeRepositoryProvider,
      javax.inject.Provider<MiQuarevioRepository> miQuarevioRepositoryProvider,
      javax.inject.Provider<ConfigNavRepository> configNavRepositoryProvider,
      javax.inject.Provider<MenuNavRepository> menuNavRepositoryProvider,
      javax.inject.Provider<QuarevioPreferences> quarevioPreferencesProvider,
      javax.inject.Provider<ShoppingCartRepository> shoppingCartRepositoryProvider,
      javax.inject.Provider<KingsCoffeeRepository> kingsCoffeeRepositoryProvider,
      javax.inject.Provider<Context> applicationContextProvider) {
    return new HomeViewModel_Factory(Providers.asDaggerProvider(homeRepositoryProvider), Providers.asDaggerProvider(miQuarevioRepositoryProvider), Providers.asDaggerProvider(configNavRepositoryProvider), Providers.asDaggerProvider(menuNavRepositoryProvider), Providers.asDaggerProvider(quarevioPreferencesProvider), Providers.asDaggerProvider(shoppingCartRepositoryProvider), Providers.asDaggerProvider(kingsCoffeeRepositoryProvider), Providers.asDaggerProvider(applicationContextProvider));
  }

  /**
   * Passes the providers straight to the constructor, for callers that already hold
   * dagger.internal providers.
   */
  public static HomeViewModel_Factory create(Provider<HomeRepository> homeRepositoryProvider,
      Provider<MiQuarevioRepository> miQuarevioRepositoryProvider,
      Provider<ConfigNavRepository> configNavRepositoryProvider,
      Provider<MenuNavRepository> menuNavRepositoryProvider,
      Provider<QuarevioPreferences> quarevioPreferencesProvider,
      Provider<ShoppingCartRepository> shoppingCartRepositoryProvider,
      Provider<KingsCoffeeRepository> kingsCoffeeRepositoryProvider,
      Provider<Context> applicationContextProvider) {
    return new HomeViewModel_Factory(homeRepositoryProvider, miQuarevioRepositoryProvider, configNavRepositoryProvider, menuNavRepositoryProvider, quarevioPreferencesProvider, shoppingCartRepositoryProvider, kingsCoffeeRepositoryProvider, applicationContextProvider);
  }

  /**
   * Accepts resolved values rather than providers and passes them unchanged, in the same order, to
   * the HomeViewModel constructor, so a caller with ready dependencies can build one directly.
   */
  public static HomeViewModel newInstance(HomeRepository homeRepository,
      MiQuarevioRepository miQuarevioRepository, ConfigNavRepository configNavRepository,
      MenuNavRepository menuNavRepository, QuarevioPreferences quarevioPreferences,
      ShoppingCartRepository shoppingCartRepository,
      KingsCoffeeRepository kingsCoffeeRepository, Context applicationContext) {
    return new HomeViewModel(homeRepository, miQuarevioRepository, configNavRepository, menuNavRepository, quarevioPreferences, shoppingCartRepository, kingsCoffeeRepository, applicationContext);
  }
}
