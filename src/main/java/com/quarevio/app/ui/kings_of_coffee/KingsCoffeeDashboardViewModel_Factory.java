/*
 * Creates KingsCoffeeDashboardViewModel objects from three dependencies: a KingsCoffeeRepository,
 * QuarevioPreferences and an application Context. Each is drawn from its provider when get() runs.
 * The create overloads differ only in provider type, and javax.inject providers are adapted before
 * storage. newInstance holds the constructor call that get() reuses.
 */
package com.quarevio.app.ui.kings_of_coffee;

import android.content.Context;

import com.quarevio.app.core.utils.preferences.QuarevioPreferences;
import com.quarevio.app.domain.kings_of_coffee.KingsCoffeeRepository;

import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.Providers;

public final class KingsCoffeeDashboardViewModel_Factory implements Factory<KingsCoffeeDashboardViewModel> {
  private final Provider<KingsCoffeeRepository> kingsCoffeeRepositoryProvider;

  /**
   * Read on every get() rather than once when the factory is created.
   */
  private final Provider<QuarevioPreferences> quarevioPreferencesProvider;

  private final Provider<Context> applicationContextProvider;

  public KingsCoffeeDashboardViewModel_Factory(
      Provider<KingsCoffeeRepository> kingsCoffeeRepositoryProvider,
      Provider<QuarevioPreferences> quarevioPreferencesProvider,
      Provider<Context> applicationContextProvider) {
    this.kingsCoffeeRepositoryProvider = kingsCoffeeRepositoryProvider;
    this.quarevioPreferencesProvider = quarevioPreferencesProvider;
    this.applicationContextProvider = applicationContextProvider;
  }

  @Override
  public KingsCoffeeDashboardViewModel get() {
    // Builds a new view model on each call; the providers are queried in constructor order:
    // repository, preferences, context.
    return newInstance(kingsCoffeeRepositoryProvider.get(), quarevioPreferencesProvider.get(), applicationContextProvider.get());
  }

  public static KingsCoffeeDashboardViewModel_Factory create(
      javax.inject.Provider<KingsCoffeeRepository> kingsCoffeeRepositoryProvider,
      javax.inject.Provider<QuarevioPreferences> quarevioPreferencesProvider,
      javax.inject.Provider<Context> applicationContextProvider) {
    // Adapting all three providers here lets the constructor accept only Dagger providers.
    return new KingsCoffeeDashboardViewModel_Factory(Providers.asDaggerProvider(kingsCoffeeRepositoryProvider), Providers.asDaggerProvider(quarevioPreferencesProvider), Providers.asDaggerProvider(applicationContextProvider));
  }

  public static KingsCoffeeDashboardViewModel_Factory create(
      Provider<KingsCoffeeRepository> kingsCoffeeRepositoryProvider,
      Provider<QuarevioPreferences> quarevioPreferencesProvider,
      Provider<Context> applicationContextProvider) {
    return new KingsCoffeeDashboardViewModel_Factory(kingsCoffeeRepositoryProvider, quarevioPreferencesProvider, applicationContextProvider);
  }

  /**
   * Usable without a factory instance when the caller already holds all three dependencies.
   */
  public static KingsCoffeeDashboardViewModel newInstance(
      KingsCoffeeRepository kingsCoffeeRepository, QuarevioPreferences quarevioPreferences,
      Context applicationContext) {
    return new KingsCoffeeDashboardViewModel(kingsCoffeeRepository, quarevioPreferences, applicationContext);
  }
}
