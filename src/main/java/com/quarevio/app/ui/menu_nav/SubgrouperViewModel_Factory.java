/*
 * Constructs SubgrouperViewModel from five dependencies, each held as a provider and resolved only
 * when get() runs. The two create overloads accept either javax.inject or Dagger providers and end
 * in the same constructor. newInstance does the actual construction, so callers that already hold
 * instances can skip the providers.
 */
package com.quarevio.app.ui.menu_nav;

import android.content.Context;

import androidx.lifecycle.SavedStateHandle;

import com.quarevio.app.core.utils.preferences.QuarevioPreferences;
import com.quarevio.app.domain.menu_nav.MenuNavRepository;
import com.quarevio.app.domain.shopping_cart.ShoppingCartRepository;

import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.Providers;

public final class SubgrouperViewModel_Factory implements Factory<SubgrouperViewModel> {
  private final Provider<SavedStateHandle> savedStateHandleProvider;

  private final Provider<MenuNavRepository> menuNavRepositoryProvider;

  private final Provider<QuarevioPreferences> quarevioPreferencesProvider;

  private final Provider<ShoppingCartRepository> shoppingCartRepositoryProvider;

  private final Provider<Context> applicationContextProvider;

  /**
   * Only stores the providers without calling them, so building the factory resolves no
   * dependency; all of that waits until get().
   */
  public SubgrouperViewModel_Factory(
      Provider<SavedStateHandle> savedStateHandleProvider,
      Provider<MenuNavRepository> menuNavRepositoryProvider,
      Provider<QuarevioPreferences> quarevioPreferencesProvider,
      Provider<ShoppingCartRepository> shoppingCartRepositoryProvider,
      Provider<Context> applicationContextProvider) {
    this.savedStateHandleProvider = savedStateHandleProvider;
    this.menuNavRepositoryProvider = menuNavRepositoryProvider;
    this.quarevioPreferencesProvider = quarevioPreferencesProvider;
    this.shoppingCartRepositoryProvider = shoppingCartRepositoryProvider;
    this.applicationContextProvider = applicationContextProvider;
  }

  @Override
  public SubgrouperViewModel get() {
    // Each call asks every provider again, in constructor parameter order, and builds a new view
    // model. Whether a dependency is shared or fresh depends on how its provider is scoped, not on
    // this factory.
    return newInstance(savedStateHandleProvider.get(), menuNavRepositoryProvider.get(), quarevioPreferencesProvider.get(), shoppingCartRepositoryProvider.get(), applicationContextProvider.get());
  }

  /**
   * Wraps each javax.inject.Provider with Providers.asDaggerProvider so the fields can keep the
   * Dagger Provider type. Both overloads yield an equivalent factory.
   */
  public static SubgrouperViewModel_Factory create(
      javax.inject.Provider<SavedStateHandle> savedStateHandleProvider,
      javax.inject.Provider<MenuNavRepository> menuNavRepositoryProvider,
      javax.inject.Provider<QuarevioPreferences> quarevioPreferencesProvider,
      javax.inject.Provider<ShoppingCartRepository> shoppingCartRepositoryProvider,
      javax.inject.Provider<Context> applicationContextProvider) {
    return new SubgrouperViewModel_Factory(Providers.asDaggerProvider(savedStateHandleProvider), Providers.asDaggerProvider(menuNavRepositoryProvider), Providers.asDaggerProvider(quarevioPreferencesProvider), Providers.asDaggerProvider(shoppingCartRepositoryProvider), Providers.asDaggerProvider(applicationContextProvider));
  }

  public static SubgrouperViewModel_Factory create(
      Provider<SavedStateHandle> savedStateHandleProvider,
      Provider<MenuNavRepository> menuNavRepositoryProvider,
      Provider<QuarevioPreferences> quarevioPreferencesProvider,
      Provider<ShoppingCartRepository> shoppingCartRepositoryProvider,
      Provider<Context> applicationContextProvider) {
    // Uses the Dagger providers as given, with no wrapping.
    return new SubgrouperViewModel_Factory(savedStateHandleProvider, menuNavRepositoryProvider, quarevioPreferencesProvider, shoppingCartRepositoryProvider, applicationContextProvider);
  }

  /**
   * Calls the constructor directly with the given instances, bypassing the providers. get()
   * delegates here, so construction lives in one place.
   */
  public static SubgrouperViewModel newInstance(SavedStateHandle savedStateHandle,
      MenuNavRepository menuNavRepository, QuarevioPreferences quarevioPreferences,
      ShoppingCartRepository shoppingCartRepository, Context applicationContext) {
    return new SubgrouperViewModel(savedStateHandle, menuNavRepository, quarevioPreferences, shoppingCartRepository, applicationContext);
  }
}
