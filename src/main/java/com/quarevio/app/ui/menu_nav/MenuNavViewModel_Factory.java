/*
 * Creates MenuNavViewModel objects for Dagger from four providers: MenuNavRepository,
 * HomeRepository, ShoppingCartRepository and QuarevioPreferences; unlike the neighbouring
 * factories it takes no Context. Each get() asks every provider for a value and passes the four,
 * in constructor order, to newInstance. The create overloads accept javax.inject or Dagger
 * providers, wrapping the former with Providers.asDaggerProvider so the fields hold one provider
 * type.
 */
package com.quarevio.app.ui.menu_nav;

import com.quarevio.app.core.utils.preferences.QuarevioPreferences;
import com.quarevio.app.domain.home.HomeRepository;
import com.quarevio.app.domain.menu_nav.MenuNavRepository;
import com.quarevio.app.domain.shopping_cart.ShoppingCartRepository;

import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.Providers;

public final class MenuNavViewModel_Factory implements Factory<MenuNavViewModel> {
  private final Provider<MenuNavRepository> menuNavRepositoryProvider;

  private final Provider<HomeRepository> homeRepositoryProvider;

  private final Provider<ShoppingCartRepository> shoppingCartRepositoryProvider;

  private final Provider<QuarevioPreferences> quarevioPreferencesProvider;

  /**
   * Only stores the providers; nothing is resolved until get() is called.
   */
  public MenuNavViewModel_Factory(Provider<MenuNavRepository> menuNavRepositoryProvider,
      Provider<HomeRepository> homeRepositoryProvider,
      Provider<ShoppingCartRepository> shoppingCartRepositoryProvider,
      Provider<QuarevioPreferences> quarevioPreferencesProvider) {
    this.menuNavRepositoryProvider = menuNavRepositoryProvider;
    this.homeRepositoryProvider = homeRepositoryProvider;
    this.shoppingCartRepositoryProvider = shoppingCartRepositoryProvider;
    this.quarevioPreferencesProvider = quarevioPreferencesProvider;
  }

  /**
   * Resolves all four dependencies on each call and builds a new view model every time; whether
   * the repositories or preferences are shared depends on the providers' scoping.
   */
  @Override
  public MenuNavViewModel get() {
    return newInstance(menuNavRepositoryProvider.get(), homeRepositoryProvider.get(), shoppingCartRepositoryProvider.get(), quarevioPreferencesProvider.get());
  }

  /**
   * Adapter path for javax.inject.Provider arguments.
   */
  public static MenuNavViewModel_Factory create(
      javax.inject.Provider<MenuNavRepository> menuNavRepositoryProvider,
      javax.inject.Provider<HomeRepository> homeRepositoryProvider,
      javax.inject.Provider<ShoppingCartRepository> shoppingCartRepositoryProvider,
      javax.inject.Provider<QuarevioPreferences> quarevioPreferencesProvider) {
    return new MenuNavViewModel_Factory(Providers.asDaggerProvider(menuNavRepositoryProvider), Providers.asDaggerProvider(homeRepositoryProvider), Providers.asDaggerProvider(shoppingCartRepositoryProvider), Providers.asDaggerProvider(quarevioPreferencesProvider));
  }

  /**
   * Uses Dagger providers directly, with no wrapping.
   */
  public static MenuNavViewModel_Factory create(Provider<MenuNavRepository> menuNavRepositoryProvider,
      Provider<HomeRepository> homeRepositoryProvider,
      Provider<ShoppingCartRepository> shoppingCartRepositoryProvider,
      Provider<QuarevioPreferences> quarevioPreferencesProvider) {
    return new MenuNavViewModel_Factory(menuNavRepositoryProvider, homeRepositoryProvider, shoppingCartRepositoryProvider, quarevioPreferencesProvider);
  }

  /**
   * Constructs the view model from already-resolved dependencies; argument order must match the
   * MenuNavViewModel constructor.
   */
  public static MenuNavViewModel newInstance(MenuNavRepository menuNavRepository,
      HomeRepository homeRepository, ShoppingCartRepository shoppingCartRepository,
      QuarevioPreferences quarevioPreferences) {
    return new MenuNavViewModel(menuNavRepository, homeRepository, shoppingCartRepository, quarevioPreferences);
  }
}
