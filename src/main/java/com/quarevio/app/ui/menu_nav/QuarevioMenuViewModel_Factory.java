/*
 * Lets Dagger create QuarevioMenuViewModel. The create methods build the factory from five
 * providers, get() resolves them, and newInstance hands the values to the constructor. The
 * overload that takes javax.inject providers wraps each one with Providers.asDaggerProvider, while
 * the other stores dagger.internal providers directly. The factory holds only its five final
 * provider fields, each set once at construction.
 */
package com.quarevio.app.ui.menu_nav;

import android.content.Context;

import androidx.lifecycle.SavedStateHandle;

import com.quarevio.app.domain.menu_nav.MenuNavRepository;
import com.quarevio.app.domain.mi_quarevio_nav.MiQuarevioRepository;
import com.quarevio.app.domain.shopping_cart.ShoppingCartRepository;

import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.Providers;

/**
 * Builds a QuarevioMenuViewModel from five providers. Every get() call asks each provider again
 * and returns a new QuarevioMenuViewModel.
 */
public final class QuarevioMenuViewModel_Factory implements Factory<QuarevioMenuViewModel> {
  /**
   * Final and assigned only in the constructor. Nothing checks for null, so a null provider would
   * only fail when get() calls it.
   */
  private final Provider<SavedStateHandle> savedStateHandleProvider;

  private final Provider<MenuNavRepository> menuNavRepositoryProvider;

  private final Provider<ShoppingCartRepository> shoppingCartRepositoryProvider;

  private final Provider<MiQuarevioRepository> miQuarevioRepositoryProvider;

  private final Provider<Context> applicationContextProvider;

  /**
   * Only stores the five providers and calls none of them, so building the factory does not
   * resolve any dependency.
   */
  public QuarevioMenuViewModel_Factory(Provider<SavedStateHandle> savedStateHandleProvider,
      Provider<MenuNavRepository> menuNavRepositoryProvider,
      Provider<ShoppingCartRepository> shoppingCartRepositoryProvider,
      Provider<MiQuarevioRepository> miQuarevioRepositoryProvider,
      Provider<Context> applicationContextProvider) {
    this.savedStateHandleProvider = savedStateHandleProvider;
    this.menuNavRepositoryProvider = menuNavRepositoryProvider;
    this.shoppingCartRepositoryProvider = shoppingCartRepositoryProvider;
    this.miQuarevioRepositoryProvider = miQuarevioRepositoryProvider;
    this.applicationContextProvider = applicationContextProvider;
  }

  @Override
  public QuarevioMenuViewModel get() {
    // The providers are read in the order the QuarevioMenuViewModel constructor takes its
    // parameters, with the SavedStateHandle first. Changing that order here or in the constructor
    // breaks the call.
    return newInstance(savedStateHandleProvider.get(), menuNavRepositoryProvider.get(), shoppingCartRepositoryProvider.get(), miQuarevioRepositoryProvider.get(), applicationContextProvider.get());
  }

  public static QuarevioMenuViewModel_Factory create(
      javax.inject.Provider<SavedStateHandle> savedStateHandleProvider,
      javax.inject.Provider<MenuNavRepository> menuNavRepositoryProvider,
      javax.inject.Provider<ShoppingCartRepository> shoppingCartRepositoryProvider,
      javax.inject.Provider<MiQuarevioRepository> miQuarevioRepositoryProvider,
      javax.inject.Provider<Context> applicationContextProvider) {
    // Adapts each javax.inject.Provider to dagger.internal.Provider, keeping the same
    // five-argument order as the constructor: SavedStateHandle, menu nav repository, shopping cart
    // repository, MiQuarevio repository, then Context.
    return new QuarevioMenuViewModel_Factory(Providers.asDaggerProvider(savedStateHandleProvider), Providers.asDaggerProvider(menuNavRepositoryProvider), Providers.asDaggerProvider(shoppingCartRepositoryProvider), Providers.asDaggerProvider(miQuarevioRepositoryProvider), Providers.asDaggerProvider(applicationContextProvider));
  }

  public static QuarevioMenuViewModel_Factory create(
      Provider<SavedStateHandle> savedStateHandleProvider,
      Provider<MenuNavRepository> menuNavRepositoryProvider,
      Provider<ShoppingCartRepository> shoppingCartRepositoryProvider,
      Provider<MiQuarevioRepository> miQuarevioRepositoryProvider,
      Provider<Context> applicationContextProvider) {
    // Providers that are already dagger.internal.Provider go straight into the constructor without
    // wrapping.
    return new QuarevioMenuViewModel_Factory(savedStateHandleProvider, menuNavRepositoryProvider, shoppingCartRepositoryProvider, miQuarevioRepositoryProvider, applicationContextProvider);
  }

  /**
   * Static and needs no providers, so code holding the five values can build the ViewModel
   * directly. Each call returns a new QuarevioMenuViewModel.
   */
  public static QuarevioMenuViewModel newInstance(SavedStateHandle savedStateHandle,
      MenuNavRepository menuNavRepository, ShoppingCartRepository shoppingCartRepository,
      MiQuarevioRepository miQuarevioRepository, Context applicationContext) {
    return new QuarevioMenuViewModel(savedStateHandle, menuNavRepository, shoppingCartRepository, miQuarevioRepository, applicationContext);
  }
}
