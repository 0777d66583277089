/*
 * Builds ComboEditViewModel instances for Dagger. The create methods build the factory from four
 * providers, get() resolves those providers, and newInstance passes the values to the
 * ComboEditViewModel constructor. The four final provider fields are the factory's only state.
 */
package com.quarevio.app.ui.menu_nav;

import android.content.Context;

import androidx.lifecycle.SavedStateHandle;

import com.quarevio.app.domain.menu_nav.MenuNavRepository;
import com.quarevio.app.domain.shopping_cart.ShoppingCartRepository;

import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.Providers;

public final class ComboEditViewModel_Factory implements Factory<ComboEditViewModel> {
  /**
   * Assigned once in the constructor, so the same provider is reused for every get().
   */
  private final Provider<SavedStateHandle> savedStateHandleProvider;

  private final Provider<MenuNavRepository> menuNavRepositoryProvider;

  private final Provider<ShoppingCartRepository> shoppingCartRepositoryProvider;

  private final Provider<Context> applicationContextProvider;

  /**
   * Keeps the providers unresolved, so no dependency is obtained until get() is called.
   */
  public ComboEditViewModel_Factory(Provider<SavedStateHandle> savedStateHandleProvider,
      Provider<MenuNavRepository> menuNavRepositoryProvider,
      Provider<ShoppingCartRepository> shoppingCartRepositoryProvider,
      Provider<Context> applicationContextProvider) {
    this.savedStateHandleProvider = savedStateHandleProvider;
    this.menuNavRepositoryProvider = menuNavRepositoryProvider;
    this.shoppingCartRepositoryProvider = shoppingCartRepositoryProvider;
    this.applicationContextProvider = applicationContextProvider;
  }

  @Override
  public ComboEditViewModel get() {
    // Asks all four providers again on each call, so each call gets a new ComboEditViewModel. The
    // argument order matches the constructor: SavedStateHandle, menu nav repository, shopping cart
    // repository, Context.
    return newInstance(savedStateHandleProvider.get(), menuNavRepositoryProvider.get(), shoppingCartRepositoryProvider.get(), applicationContextProvider.get());
  }

  public static ComboEditViewModel_Factory create(
      javax.inject.Provider<SavedStateHandle> savedStateHandleProvider,
      javax.inject.Provider<MenuNavRepository> menuNavRepositoryProvider,
      javax.inject.Provider<ShoppingCartRepository> shoppingCartRepositoryProvider,
      javax.inject.Provider<Context> applicationContextProvider) {
    // Providers.asDaggerProvider converts each javax.inject.Provider to the
    // dagger.internal.Provider type the constructor takes.
    return new ComboEditViewModel_Factory(Providers.asDaggerProvider(savedStateHandleProvider), Providers.asDaggerProvider(menuNavRepositoryProvider), Providers.asDaggerProvider(shoppingCartRepositoryProvider), Providers.asDaggerProvider(applicationContextProvider));
  }

  public static ComboEditViewModel_Factory create(
      Provider<SavedStateHandle> savedStateHandleProvider,
      Provider<MenuNavRepository> menuNavRepositoryProvider,
      Provider<ShoppingCartRepository> shoppingCartRepositoryProvider,
      Provider<Context> applicationContextProvider) {
    // For callers that already hold dagger.internal.Provider values; it passes them through
    // unchanged.
    return new ComboEditViewModel_Factory(savedStateHandleProvider, menuNavRepositoryProvider, shoppingCartRepositoryProvider, applicationContextProvider);
  }

  /**
   * Static and needs no providers, so it can build a ComboEditViewModel from values already in
   * hand.
   */
  public static ComboEditViewModel newInstance(SavedStateHandle savedStateHandle,
      MenuNavRepository menuNavRepository, ShoppingCartRepository shoppingCartRepository,
      Context applicationContext) {
    return new ComboEditViewModel(savedStateHandle, menuNavRepository, shoppingCartRepository, applicationContext);
  }
}
