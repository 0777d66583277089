/*
 * Constructs ChangeLocationViewModel from six dependencies, a venues repository among them, each
 * held as a provider and resolved only inside get(). Both create overloads end in one constructor,
 * wrapping javax.inject providers when needed. newInstance performs the construction, so get() and
 * any caller holding ready instances share one path.
 */
package com.quarevio.app.ui.mi_quarevio_nav;

import android.content.Context;

import androidx.lifecycle.SavedStateHandle;

import com.quarevio.app.core.utils.preferences.QuarevioPreferences;
import com.quarevio.app.domain.menu_nav.MenuNavRepository;
import com.quarevio.app.domain.shopping_cart.ShoppingCartRepository;
import com.quarevio.app.domain.venues.VenuesRepository;

import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.Providers;

public final class ChangeLocationViewModel_Factory implements Factory<ChangeLocationViewModel> {
  private final Provider<SavedStateHandle> savedStateHandleProvider;

  private final Provider<QuarevioPreferences> quarevioPreferencesProvider;

  private final Provider<MenuNavRepository> menuNavRepositoryProvider;

  private final Provider<ShoppingCartRepository> shoppingCartRepositoryProvider;

  private final Provider<VenuesRepository> venuesRepositoryProvider;

  /**
   * Supplies the Context passed as the last constructor argument.
   */
  private final Provider<Context> contextProvider;

  /**
   * Only stores the providers; building the factory resolves nothing.
   */
  public ChangeLocationViewModel_Factory(Provider<SavedStateHandle> savedStateHandleProvider,
      Provider<QuarevioPreferences> quarevioPreferencesProvider,
      Provider<MenuNavRepository> menuNavRepositoryProvider,
      Provider<ShoppingCartRepository> shoppingCartRepositoryProvider,
      Provider<VenuesRepository> venuesRepositoryProvider, Provider<Context> contextProvider) {
    this.savedStateHandleProvider = savedStateHandleProvider;
    this.quarevioPreferencesProvider = quarevioPreferencesProvider;
    this.menuNavRepositoryProvider = menuNavRepositoryProvider;
    this.shoppingCartRepositoryProvider = shoppingCartRepositoryProvider;
    this.venuesRepositoryProvider = venuesRepositoryProvider;
    this.contextProvider = contextProvider;
  }

  @Override
  public ChangeLocationViewModel get() {
    // Each call resolves all six providers in parameter order and builds a new
    // ChangeLocationViewModel. Whether the dependencies are shared across calls depends on their
    // providers' scopes, not on this factory. If any provider throws, no view model is built.
    return newInstance(savedStateHandleProvider.get(), quarevioPreferencesProvider.get(), menuNavRepositoryProvider.get(), shoppingCartRepositoryProvider.get(), venuesRepositoryProvider.get(), contextProvider.get());
  }

  /**
   * Adapts each javax.inject.Provider with Providers.asDaggerProvider so the fields keep the
   * Dagger Provider type.
   */
  public static ChangeLocationViewModel_Factory create(
      javax.inject.Provider<SavedStateHandle> savedStateHandleProvider,
      javax.inject.Provider<QuarevioPreferences> quarevioPreferencesProvider,
      javax.inject.Provider<MenuNavRepository> menuNavRepositoryProvider,
      javax.inject.Provider<ShoppingCartRepository> shoppingCartRepositoryProvider,
      javax.inject.Provider<VenuesRepository> venuesRepositoryProvider,
      javax.inject.Provider<Context> contextProvider) {
    return new ChangeLocationViewModel_Factory(Providers.asDaggerProvider(savedStateHandleProvider), Providers.asDaggerProvider(quarevioPreferencesProvider), Providers.asDaggerProvider(menuNavRepositoryProvider), Providers.asDaggerProvider(shoppingCartRepositoryProvider), Providers.asDaggerProvider(venuesRepositoryProvider), Providers.asDaggerProvider(contextProvider));
  }

  /**
   * Passes the Dagger providers through unchanged.
   */
  public static ChangeLocationViewModel_Factory create(
      Provider<SavedStateHandle> savedStateHandleProvider,
      Provider<QuarevioPreferences> quarevioPreferencesProvider,
      Provider<MenuNavRepository> menuNavRepositoryProvider,
      Provider<ShoppingCartRepository> shoppingCartRepositoryProvider,
      Provider<VenuesRepository> venuesRepositoryProvider, Provider<Context> contextProvider) {
    return new ChangeLocationViewModel_Factory(savedStateHandleProvider, quarevioPreferencesProvider, menuNavRepositoryProvider, shoppingCartRepositoryProvider, venuesRepositoryProvider, contextProvider);
  }

  /**
   * The order here is handle, preferences, menu repository, cart repository, venues repository,
   * context. This differs from SubgrouperViewModel's order, so callers must follow this signature
   * rather than the sibling's.
   */
  public static ChangeLocationViewModel newInstance(SavedStateHandle savedStateHandle,
      QuarevioPreferences quarevioPreferences, MenuNavRepository menuNavRepository,
      ShoppingCartRepository shoppingCartRepository, VenuesRepository venuesRepository,
      Context context) {
    return new ChangeLocationViewModel(savedStateHandle, quarevioPreferences, menuNavRepository, shoppingCartRepository, venuesRepository, context);
  }
}
