/*
 * Builds ComboDetailViewModel instances for Dagger from four providers. A create method wraps or
 * stores the providers, get() resolves each one, and newInstance hands the values to the
 * ComboDetailViewModel constructor. The only state is the four final provider fields.
 */
package com.quarevio.app.ui.menu_nav;

import android.content.Context;

import androidx.lifecycle.SavedStateHandle;

import com.quarevio.app.domain.menu_nav.MenuNavRepository;
import com.quarevio.app.domain.shopping_cart.ShoppingCartRepository;

import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.Providers;

public final class ComboDetailViewModel_Factory implements Factory<ComboDetailViewModel> {
  /**
   * Set once in the constructor and never reassigned. Nothing checks for null here, so a null
   * provider would only fail when get() calls it.
   */
  private final Provider<SavedStateHandle> savedStateHandleProvider;

  private final Provider<MenuNavRepository> menuNavRepositoryProvider;

  private final Provider<ShoppingCartRepository> shoppingCartRepositoryProvider;

  private final Provider<Context> applicationContextProvider;

  /**
   * Stores the providers without calling them, so the dependencies are resolved later, on each
   * get().
   */
  public ComboDetailViewModel_Factory(Provider<SavedStateHandle> savedStateHandleProvider,
      Provider<MenuNavRepository> menuNavRepositoryProvider,
      Provider<ShoppingCartRepository> shoppingCartRepositoryProvider,
      Provider<Context> applicationContextProvider) {
    this.savedStateHandleProvider = savedStateHandleProvider;
    this.menuNavRepositoryProvider = menuNavRepositoryProvider;
    this.shoppingCartRepositoryProvider = shoppingCartRepositoryProvider;
    this.applicationContextProvider = applicationContextProvider;
  }

  @Override
  public ComboDetailViewModel get() {
    // Each call asks every provider again and builds a new ComboDetailViewModel. The values go in
    // constructor order: SavedStateHandle, menu nav repository, shopping cart repository, then
    // Context.
    return newInstance(savedStateHandleProvider.get(), menuNavRepositoryProvider.get(), shoppingCartRepositoryProvider.get(), applicationContextProvider.get());
  }

  public static ComboDetailViewModel_Factory create(
      javax.inject.Provider<SavedStateHandle> savedStateHandleProvider,
      javax.inject.Provider<MenuNavRepository> menuNavRepositoryProvider,
      javax.inject.Provider<ShoppingCartRepository> shoppingCartRepositoryProvider,
      javax.inject.Provider<Context> applicationContextProvider) {
    // Each javax.inject.Provider is adapted with Providers.asDaggerProvider, because the
    // constructor only accepts dagger.internal.Provider.
    return new ComboDetailViewModel_Factory(Providers.asDaggerProvider(savedStateHandleProvider), Providers.asDaggerProvider(menuNavRepositoryProvider), Providers.asDaggerProvider(shoppingCartRepositoryProvider), Providers.asDaggerProvider(applicationContextProvider));
  }

  public static ComboDetailViewModel_Factory create(
      Provider<SavedStateHandle> savedStateHandleProvider,
      Provider<MenuNavRepository> menuNavRepositoryProvider,
      Provider<ShoppingCartRepository> shoppingCartRepositoryProvider,
      Provider<Context> applicationContextProvider) {
    // Used when the caller already has dagger.internal.Provider instances, so no adapting is done.
    return new ComboDetailViewModel_Factory(savedStateHandleProvider, menuNavRepositoryProvider, shoppingCartRepositoryProvider, applicationContextProvider);
  }

  /**
   * A static path that needs no providers and returns a new ComboDetailViewModel on every call.
   */
  public static ComboDetailViewModel newInstance(SavedStateHandle savedStateHandle,
      MenuNavRepository menuNavRepository, ShoppingCartRepository shoppingCartRepository,
      Context applicationContext) {
    return new ComboDetailViewModel(savedStateHandle, menuNavRepository, shoppingCartRepository, applicationContext);
  }
}
