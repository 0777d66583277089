/*
 * Builds OrderWithoutGpsViewModel instances from seven providers: saved state, two preference
 * sources, venues, shopping cart, navigation config and an application Context. The constructor
 * keeps the providers without calling them. get() asks each provider for a value and passes the
 * results to newInstance, which runs the view model constructor. The create overloads accept
 * either Dagger or javax.inject providers and end in the same constructor. With two
 * QuarevioPreferences slots, the constructor, create, get() and newInstance parameter lists must
 * stay in step, since only that alignment sends each preference source to its intended argument.
 */
package com.quarevio.app.ui.shopping_cart;

import android.content.Context;

import androidx.lifecycle.SavedStateHandle;

import com.quarevio.app.core.utils.preferences.QuarevioPreferences;
import com.quarevio.app.domain.config_nav.ConfigNavRepository;
import com.quarevio.app.domain.shopping_cart.ShoppingCartRepository;
import com.quarevio.app.domain.venues.VenuesRepository;

import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.Providers;

/**
 * The argument order differs from OrdenWithGpsViewModel_Factory. Here quarevioPreferences comes
 * second, before venues and cart, so the two factories cannot share call sites.
 */
public final class OrderWithoutGpsViewModel_Factory implements Factory<OrderWithoutGpsViewModel> {
  /**
   * Supplies the saved-state handle. It is fetched anew on every get(), so whether the handle is
   * shared depends on the provider.
   */
  private final Provider<SavedStateHandle> savedStateHandleProvider;

  private final Provider<QuarevioPreferences> quarevioPreferencesProvider;

  private final Provider<VenuesRepository> venuesRepositoryProvider;

  private final Provider<ShoppingCartRepository> shoppingCartRepositoryProvider;

  private final Provider<ConfigNavRepository> configNavRepositoryProvider;

  /**
   * Typed as plain Context despite its name, so the type does not guarantee an application
   * context. That depends on the provider passed in.
   */
  private final Provider<Context> applicationContextProvider;

  /**
   * Has the same type as quarevioPreferencesProvider. Swapping them still compiles, so only
   * position decides which constructor argument each one supplies.
   */
  private final Provider<QuarevioPreferences> preferencesProvider;

  /**
   * Stores the providers only and calls none of them, so construction cannot fail for lack of a
   * dependency. A null provider surfaces later, as a NullPointerException in get().
   */
  public OrderWithoutGpsViewModel_Factory(Provider<SavedStateHandle> savedStateHandleProvider,
      Provider<QuarevioPreferences> quarevioPreferencesProvider,
      Provider<VenuesRepository> venuesRepositoryProvider,
      Provider<ShoppingCartRepository> shoppingCartRepositoryProvider,
      Provider<ConfigNavRepository> configNavRepositoryProvider,
      Provider<Context> applicationContextProvider,
      Provider<QuarevioPreferences> preferencesProvider) {
    this.savedStateHandleProvider = savedStateHandleProvider;
    this.quarevioPreferencesProvider = quarevioPreferencesProvider;
    this.venuesRepositoryProvider = venuesRepositoryProvider;
    this.shoppingCartRepositoryProvider = shoppingCartRepositoryProvider;
    this.configNavRepositoryProvider = configNavRepositoryProvider;
    this.applicationContextProvider = applicationContextProvider;
    this.preferencesProvider = preferencesProvider;
  }

  @Override
  public OrderWithoutGpsViewModel get() {
    // The arguments are evaluated left to right, so the providers run in declared order. If any of
    // them throws, no view model is built and the remaining providers are not called.
    return newInstance(savedStateHandleProvider.get(), quarevioPreferencesProvider.get(), venuesRepositoryProvider.get(), shoppingCartRepositoryProvider.get(), configNavRepositoryProvider.get(), applicationContextProvider.get(), preferencesProvider.get());
  }

  public static OrderWithoutGpsViewModel_Factory create(
      javax.inject.Provider<SavedStateHandle> savedStateHandleProvider,
      javax.inject.Provider<QuarevioPreferences> quarevioPreferencesProvider,
      javax.inject.Provider<VenuesRepository> venuesRepositoryProvider,
      javax.inject.Provider<ShoppingCartRepository> shoppingCartRepositoryProvider,
      javax.inject.Provider<ConfigNavRepository> configNavRepositoryProvider,
      javax.inject.Provider<Context> applicationContextProvider,
      javax.inject.Provider<QuarevioPreferences> preferencesProvider) {
    // Wraps each javax.inject provider in turn. The order must stay: savedStateHandle,
    // quarevioPreferences, venues, cart, configNav, applicationContext, preferences.
    return new OrderWithoutGpsViewModel_Factory(Providers.asDaggerProvider(savedStateHandleProvider), Providers.asDaggerProvider(quarevioPreferencesProvider), Providers.asDaggerProvider(venuesRepositoryProvider), Providers.asDaggerProvider(shoppingCartRepositoryProvider), Providers.asDaggerProvider(configNavRepositoryProvider), Providers.asDaggerProvider(applicationContextProvider), Providers.asDaggerProvider(preferencesProvider));
  }

  /**
   * Takes Dagger providers directly, in the same order as the javax.inject overload above.
   */
  public static OrderWithoutGpsViewModel_Factory create(
      Provider<SavedStateHandle> savedStateHandleProvider,
      Provider<QuarevioPreferences> quarevioPreferencesProvider,
      Provider<VenuesRepository> venuesRepositoryProvider,
      Provider<ShoppingCartRepository> shoppingCartRepositoryProvider,
      Provider<ConfigNavRepository> configNavRepositoryProvider,
      Provider<Context> applicationContextProvider,
      Provider<QuarevioPreferences> preferencesProvider) {
    return new OrderWithoutGpsViewModel_Factory(savedStateHandleProvider, quarevioPreferencesProvider, venuesRepositoryProvider, shoppingCartRepositoryProvider, configNavRepositoryProvider, applicationContextProvider, preferencesProvider);
  }

  public static OrderWithoutGpsViewModel newInstance(SavedStateHandle savedStateHandle,
      QuarevioPreferences quarevioPreferences, VenuesRepository venuesRepository,
      ShoppingCartRepository shoppingCartRepository, ConfigNavRepository configNavRepository,
      Context applicationContext, QuarevioPreferences preferences) {
    // Needs no providers, so callers can pass instances directly. Both QuarevioPreferences values
    // go to the constructor in their declared positions.
    return new OrderWithoutGpsViewModel(savedStateHandle, quarevioPreferences, venuesRepository, shoppingCartRepository, configNavRepository, applicationContext, preferences);
  }
}
