/*
 * Creates FavoriteViewModel objects for Dagger from four providers: MenuNavRepository,
 * ShoppingCartRepository, QuarevioPreferences and an application Context. Each get() asks every
 * provider for a value and hands the four, in constructor order, to newInstance. The create
 * overloads accept either javax.inject or Dagger providers, adapting the former with
 * Providers.asDaggerProvider so the fields hold a single provider type.
 */
package com.quarevio.app.ui.menu_nav;

import android.content.Context;

import com.quarevio.app.core.utils.preferences.QuarevioPreferences;
import com.quarevio.app.domain.menu_nav.MenuNavRepository;
import com.quarevio.app.domain.shopping_cart.ShoppingCartRepository;

import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.Providers;

public final class FavoriteViewModel_Factory implements Factory<FavoriteViewModel> {
  private final Provider<MenuNavRepository> menuNavRepositoryProvider;

  private final Provider<ShoppingCartRepository> shoppingCartRepositoryProvider;

  private final Provider<QuarevioPreferences> quarevioPreferencesProvider;

  private final Provider<Context> applicationContextProvider;

  /**
   * Stores the providers without calling them; no dependency is resolved until get() runs.
   */
  public FavoriteViewModel_Factory(Provider<MenuNavRepository> menuNavRepositoryProvider,
      Provider<ShoppingCartRepository> shoppingCartRepositoryProvider,
      Provider<QuarevioPreferences> quarevioPreferencesProvider,
      Provider<Context> applicationContextProvider) {
    this.menuNavRepositoryProvider = menuNavRepositoryProvider;
    this.shoppingCartRepositoryProvider = shoppingCartRepositoryProvider;
    this.quarevioPreferencesProvider = quarevioPreferencesProvider;
    this.applicationContextProvider = applicationContextProvider;
  }

  /**
   * Resolves all four dependencies on each call, so each call yields a new view model; whether the
   * repositories, preferences or context are shared depends on the providers' scoping.
   */
  @Override
  public FavoriteViewModel get() {
    return newInstance(menuNavRepositoryProvider.get(), shoppingCartRepositoryProvider.get(), quarevioPreferencesProvider.get(), applicationContextProvider.get());
  }

  /**
   * Adapter path for javax.inject.Provider arguments.
   */
  public static FavoriteViewModel_Factory create(
      javax.inject.Provider<MenuNavRepository> menuNavRepositoryProvider,
      javax.inject.Provider<ShoppingCartRepository> shoppingCartRepositoryProvider,
      javax.inject.Provider<QuarevioPreferences> quarevioPreferencesProvider,
      javax.inject.Provider<Context> applicationContextProvider) {
    return new FavoriteViewModel_Factory(Providers.asDaggerProvider(menuNavRepositoryProvider), Providers.asDaggerProvider(shoppingCartRepositoryProvider), Providers.asDaggerProvider(quarevioPreferencesProvider), Providers.asDaggerProvider(applicationContextProvider));
  }

  /**
   * Takes Dagger providers as they are, without wrapping.
   */
  public static FavoriteViewModel_Factory create(
      Provider<MenuNavRepository> menuNavRepositoryProvider,
      Provider<ShoppingCartRepository> shoppingCartRepositoryProvider,
      Provider<QuarevioPreferences> quarevioPreferencesProvider,
      Provider<Context> applicationContextProvider) {
    return new FavoriteViewModel_Factory(menuNavRepositoryProvider, shoppingCartRepositoryProvider, quarevioPreferencesProvider, applicationContextProvider);
  }

  /**
   * Constructs the view model from already-resolved dependencies; argument order must match the
   * FavoriteViewModel constructor.
   */
  public static FavoriteViewModel newInstance(MenuNavRepository menuNavRepository,
      ShoppingCartRepository shoppingCartRepository, QuarevioPreferences quarevioPreferences,
      Context applicationContext) {
    return new FavoriteViewModel(menuNavRepository, shoppingCartRepository, quarevioPreferences, applicationContext);
  }
}
