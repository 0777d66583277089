/*
 * Builds ShoppingCartV2ViewModel instances for Dagger from six providers: a SavedStateHandle, the
 * cart, menu-navigation and home repositories, the preferences object and an application Context.
 * Both static create overloads store the providers in a new factory. The one taking javax.inject
 * providers adapts each of them to the Dagger Provider type first. get() then pulls one value from
 * each provider and passes them to newInstance, which calls the constructor. The only state is the
 * six final provider fields, set once by the constructor.
 */
package com.quarevio.app.ui.shopping_cart;

import android.content.Context;

import androidx.lifecycle.SavedStateHandle;

import com.quarevio.app.core.utils.preferences.QuarevioPreferences;
import com.quarevio.app.domain.home.HomeRepository;
import com.quarevio.app.domain.menu_nav.MenuNavRepository;
import com.quarevio.app.domain.shopping_cart.ShoppingCartRepository;

import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.Providers;

public final class ShoppingCartV2ViewModel_Factory implements Factory<ShoppingCartV2ViewModel> {
  /**
   * Providers are stored instead of resolved values, so dependencies are looked up each time get()
   * runs rather than once when the factory is built.
   */
  private final Provider<SavedStateHandle> savedStateHandleProvider;

  private final Provider<ShoppingCartRepository> shoppingCartRepositoryProvider;

  private final Provider<MenuNavRepository> menuNavRepositoryProvider;

  private final Provider<HomeRepository> homeRepositoryProvider;

  private final Provider<QuarevioPreferences> quarevioPreferencesProvider;

  private final Provider<Context> applicationContextProvider;

  public ShoppingCartV2ViewModel_Factory(Provider<SavedStateHandle> savedStateHandleProvider,
      Provider<ShoppingCartRepository> shoppingCartRepositoryProvider,
      Provider<MenuNavRepository> menuNavRepositoryProvider,
      Provider<HomeRepository> homeRepositoryProvider,
      Provider<QuarevioPreferences> quarevioPreferencesProvider,
      Provider<Context> applicationContextProvider) {
    this.savedStateHandleProvider = savedStateHandleProvider;
    this.shoppingCartRepositoryProvider = shoppingCartRepositoryProvider;
    this.menuNavRepositoryProvider = menuNavRepositoryProvider;
    this.homeRepositoryProvider = homeRepositoryProvider;
    this.quarevioPreferencesProvider = quarevioPreferencesProvider;
    this.applicationContextProvider = applicationContextProvider;
  }

  @Override
  public ShoppingCartV2ViewModel get() {
    // Resolves every provider in constructor-parameter order and builds a fresh view model on each
    // call. If any provider throws, no instance is created. All six parameter types differ, so
    // swapping two arguments fails to compile instead of silently mixing values.
    return newInstance(savedStateHandleProvider.get(), shoppingCartRepositoryProvider.get(), menuNavRepositoryProvider.get(), homeRepositoryProvider.get(), quarevioPreferencesProvider.get(), applicationContextProvider.get());
  }

  public static ShoppingCartV2ViewModel_Factory create(
      javax.inject.Provider<SavedStateHandle> savedStateHandleProvider,
      javax.inject.Provider<ShoppingCartRepository> shoppingCartRepositoryProvider,
      javax.inject.Provider<MenuNavRepository> menuNavRepositoryProvider,
      javax.inject.Provider<HomeRepository> homeRepositoryProvider,
      javax.inject.Provider<QuarevioPreferences> quarevioPreferencesProvider,
      javax.inject.Provider<Context> applicationContextProvider) {
    // Adapts each javax.inject.Provider to Dagger's Provider so that both create overloads reach
    // the same constructor.
    return new ShoppingCartV2ViewModel_Factory(Providers.asDaggerProvider(savedStateHandleProvider), Providers.asDaggerProvider(shoppingCartRepositoryProvider), Providers.asDaggerProvider(menuNavRepositoryProvider), Providers.asDaggerProvider(homeRepositoryProvider), Providers.asDaggerProvider(quarevioPreferencesProvider), Providers.asDaggerProvider(applicationContextProvider));
  }

  public static ShoppingCartV2ViewModel_Factory create(
      Provider<SavedStateHandle> savedStateHandleProvider,
      Provider<ShoppingCartRepository> shoppingCartRepositoryProvider,
      Provider<MenuNavRepository> menuNavRepositoryProvider,
      Provider<HomeRepository> homeRepositoryProvider,
      Provider<QuarevioPreferences> quarevioPreferencesProvider,
      Provider<Context> applicationContextProvider) {
    // Used when the caller already holds Dagger providers, so no adapting is needed.
    return new ShoppingCartV2ViewModel_Factory(savedStateHandleProvider, shoppingCartRepositoryProvider, menuNavRepositoryProvider, homeRepositoryProvider, quarevioPreferencesProvider, applicationContextProvider);
  }

  public static ShoppingCartV2ViewModel newInstance(SavedStateHandle savedStateHandle,
      ShoppingCartRepository shoppingCartRepository, MenuNavRepository menuNavRepository,
      HomeRepository homeRepository, QuarevioPreferences quarevioPreferences,
      Context applicationContext) {
    // Static, so a view model can be built from ready values, for example in a test, without any
    // provider or factory instance.
    return new ShoppingCartV2ViewModel(savedStateHandle, shoppingCartRepository, menuNavRepository, homeRepository, quarevioPreferences, applicationContext);
  }
}
