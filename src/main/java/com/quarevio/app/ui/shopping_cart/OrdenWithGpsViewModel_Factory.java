/*
 * Builds OrdenWithGpsViewModel instances from seven providers: saved state, venues, shopping cart,
 * two preference sources, navigation config and an Android Context. The constructor stores the
 * providers without calling them. get() pulls one value from each provider and hands the values to
 * newInstance, which calls the view model constructor. Both create overloads end in the same
 * constructor, and one of them first adapts javax.inject providers. The parameter lists of the
 * constructor, both create methods, get() and newInstance must stay aligned, because the compiler
 * cannot catch a slip between the two preference slots.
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
 * Dagger calls get() whenever it needs this view model, so each request produces a fresh instance.
 */
public final class OrdenWithGpsViewModel_Factory implements Factory<OrdenWithGpsViewModel> {
  private final Provider<SavedStateHandle> savedStateHandleProvider;

  private final Provider<VenuesRepository> venuesRepositoryProvider;

  private final Provider<ShoppingCartRepository> shoppingCartRepositoryProvider;

  private final Provider<QuarevioPreferences> quarevioPreferencesProvider;

  private final Provider<ConfigNavRepository> configNavRepositoryProvider;

  /**
   * Typed as plain Context. Which context arrives depends entirely on the provider passed to the
   * constructor.
   */
  private final Provider<Context> contextProvider;

  /**
   * Has the same type as quarevioPreferencesProvider. Swapping the two still compiles, so position
   * alone decides which constructor argument each one feeds.
   */
  private final Provider<QuarevioPreferences> preferencesProvider;

  /**
   * Stores the providers without invoking them, so nothing is built until get(). A null provider
   * surfaces only there, as a NullPointerException.
   */
  public OrdenWithGpsViewModel_Factory(Provider<SavedStateHandle> savedStateHandleProvider,
      Provider<VenuesRepository> venuesRepositoryProvider,
      Provider<ShoppingCartRepository> shoppingCartRepositoryProvider,
      Provider<QuarevioPreferences> quarevioPreferencesProvider,
      Provider<ConfigNavRepository> configNavRepositoryProvider, Provider<Context> contextProvider,
      Provider<QuarevioPreferences> preferencesProvider) {
    this.savedStateHandleProvider = savedStateHandleProvider;
    this.venuesRepositoryProvider = venuesRepositoryProvider;
    this.shoppingCartRepositoryProvider = shoppingCartRepositoryProvider;
    this.quarevioPreferencesProvider = quarevioPreferencesProvider;
    this.configNavRepositoryProvider = configNavRepositoryProvider;
    this.contextProvider = contextProvider;
    this.preferencesProvider = preferencesProvider;
  }

  @Override
  public OrdenWithGpsViewModel get() {
    // Java evaluates these arguments left to right, so the providers are called in declared order.
    // If one throws, the later ones are skipped and no view model is created.
    return newInstance(savedStateHandleProvider.get(), venuesRepositoryProvider.get(), shoppingCartRepositoryProvider.get(), quarevioPreferencesProvider.get(), configNavRepositoryProvider.get(), contextProvider.get(), preferencesProvider.get());
  }

  public static OrdenWithGpsViewModel_Factory create(
      javax.inject.Provider<SavedStateHandle> savedStateHandleProvider,
      javax.inject.Provider<VenuesRepository> venuesRepositoryProvider,
      javax.inject.Provider<ShoppingCartRepository> shoppingCartRepositoryProvider,
      javax.inject.Provider<QuarevioPreferences> quarevioPreferencesProvider,
      javax.inject.Provider<ConfigNavRepository> configNavRepositoryProvider,
      javax.inject.Provider<Context> contextProvider,
      javax.inject.Provider<QuarevioPreferences> preferencesProvider) {
    // Wraps each javax.inject provider in turn. The order must stay: savedStateHandle, venues,
    // cart, quarevioPreferences, configNav, context, preferences.
    return new OrdenWithGpsViewModel_Factory(Providers.asDaggerProvider(savedStateHandleProvider), Providers.asDaggerProvider(venuesRepositoryProvider), Providers.asDaggerProvider(shoppingCartRepositoryProvider), Providers.asDaggerProvider(quarevioPreferencesProvider), Providers.asDaggerProvider(configNavRepositoryProvider), Providers.asDaggerProvider(contextProvider), Providers.asDaggerProvider(preferencesProvider));
  }

  /**
   * Takes Dagger providers as they are and uses the same seven-slot order as the javax.inject
   * overload above.
   */
  public static OrdenWithGpsViewModel_Factory create(
      Provider<SavedStateHandle> savedStateHandleProvider,
      Provider<VenuesRepository> venuesRepositoryProvider,
      Provider<ShoppingCartRepository> shoppingCartRepositoryProvider,
      Provider<QuarevioPreferences> quarevioPreferencesProvider,
      Provider<ConfigNavRepository> configNavRepositoryProvider, Provider<Context> contextProvider,
      Provider<QuarevioPreferences> preferencesProvider) {
    return new OrdenWithGpsViewModel_Factory(savedStateHandleProvider, venuesRepositoryProvider, shoppingCartRepositoryProvider, quarevioPreferencesProvider, configNavRepositoryProvider, contextProvider, preferencesProvider);
  }

  public static OrdenWithGpsViewModel newInstance(SavedStateHandle savedStateHandle,
      VenuesRepository venuesRepository, ShoppingCartRepository shoppingCartRepository,
      QuarevioPreferences quarevioPreferences, ConfigNavRepository configNavRepository,
      Context context, QuarevioPreferences preferences) {
    // Needs no providers, so callers can pass instances directly. The two QuarevioPreferences
    // arguments are passed in their declared positions.
    return new OrdenWithGpsViewModel(savedStateHandle, venuesRepository, shoppingCartRepository, quarevioPreferences, configNavRepository, context, preferences);
  }
}
