/*
 * Builds ShoppingCartViewModel instances for Dagger from five providers: the cart, menu-navigation
 * and home repositories, the preferences object and an application Context. Both create overloads
 * store the providers in a new factory. The javax.inject overload first adapts each one to
 * Dagger's Provider type. get() reads one value from each provider and passes them to newInstance,
 * which calls the constructor. The five final provider fields, set once, are the only state.
 */
package com.quarevio.app.ui.shopping_cart;

import android.content.Context;

import com.quarevio.app.core.utils.preferences.QuarevioPreferences;
import com.quarevio.app.domain.home.HomeRepository;
import com.quarevio.app.domain.menu_nav.MenuNavRepository;
import com.quarevio.app.domain.shopping_cart.ShoppingCartRepository;

import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.Providers;

public final class ShoppingCartViewModel_Factory implements Factory<ShoppingCartViewModel> {
  /**
   * Each field is a provider rather than a value, so every get() call resolves its dependencies
   * again.
   */
  private final Provider<ShoppingCartRepository> shoppingCartRepositoryProvider;

  private final Provider<MenuNavRepository> menuNavRepositoryProvider;

  private final Provider<HomeRepository> homeRepositoryProvider;

  private final Provider<QuarevioPreferences> quarevioPreferencesProvider;

  private final Provider<Context> applicationContextProvider;

  public ShoppingCartViewModel_Factory(
      Provider<ShoppingCartRepository> shoppingCartRepositoryProvider,
      Provider<MenuNavRepository> menuNavRepositoryProvider,
      Provider<HomeRepository> homeRepositoryProvider,
      Provider<QuarevioPreferences> quarevioPreferencesProvider,
      Provider<Context> applicationContextProvider) {
    this.shoppingCartRepositoryProvider = shoppingCartRepositoryProvider;
    this.menuNavRepositoryProvider = menuNavRepositoryProvider;
    this.homeRepositoryProvider = homeRepositoryProvider;
    this.quarevioPreferencesProvider = quarevioPreferencesProvider;
    this.applicationContextProvider = applicationContextProvider;
  }

  @Override
  public ShoppingCartViewModel get() {
    // Takes one value from each provider in constructor-parameter order and returns a new view
    // model on every call. An exception from any provider stops construction before the view model
    // exists.
    return newInstance(shoppingCartRepositoryProvider.get(), menuNavRepositoryProvider.get(), homeRepositoryProvider.get(), quarevioPreferencesProvider.get(), applicationContextProvider.get());
  }

  public static ShoppingCartViewModel_Factory create(
      javax.inject.Provider<ShoppingCartRepository> shoppingCartRepositoryProvider,
      javax.inject.Provider<MenuNavRepository> menuNavRepositoryProvider,
      javax.inject.Provider<HomeRepository> homeRepositoryProvider,
      javax.inject.Provider<QuarevioPreferences> quarevioPreferencesProvider,
      javax.inject.Provider<Context> applicationContextProvider) {
    // Wraps each javax.inject.Provider as a Dagger Provider so that both overloads share the same
    // constructor.
    return new ShoppingCartViewModel_Factory(Providers.asDaggerProvider(shoppingCartRepositoryProvider), Providers.asDaggerProvider(menuNavRepositoryProvider), Providers.asDaggerProvider(homeRepositoryProvider), Providers.asDaggerProvider(quarevioPreferencesProvider), Providers.asDaggerProvider(applicationContextProvider));
  }

  public static ShoppingCartViewModel_Factory create(
      Provider<ShoppingCartRepository> shoppingCartRepositoryProvider,
      Provider<MenuNavRepository> menuNavRepositoryProvider,
      Provider<HomeRepository> homeRepositoryProvider,
      Provider<QuarevioPreferences> quarevioPreferencesProvider,
      Provider<Context> applicationContextProvider) {
    // For callers that already have Dagger providers; they are stored as given.
    return new ShoppingCartViewModel_Factory(shoppingCartRepositoryProvider, menuNavRepositoryProvider, homeRepositoryProvider, quarevioPreferencesProvider, applicationContextProvider);
  }

  public static ShoppingCartViewModel newInstance(ShoppingCartRepository shoppingCartRepository,
      MenuNavRepository menuNavRepository, HomeRepository homeRepository,
      QuarevioPreferences quarevioPreferences, Context applicationContext) {
    // Static, so callers holding ready values, such as tests, can build the view model without any
    // factory or provider.
    return new ShoppingCartViewModel(shoppingCartRepository, menuNavRepository, homeRepository, quarevioPreferences, applicationContext);
  }
}
