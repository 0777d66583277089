/*
 * Builds KingsCoffeeSubscribeViewModel instances for Dagger from three providers: the repository,
 * QuarevioPreferences and the application Context. The constructor only stores the providers. Each
 * get() call reads all three and passes them to newInstance, which invokes the view model
 * constructor. The two create() overloads differ only in the provider type they accept.
 */
package com.quarevio.app.ui.kings_of_coffee;

import android.content.Context;

import com.quarevio.app.core.utils.preferences.QuarevioPreferences;
import com.quarevio.app.domain.kings_of_coffee.KingsCoffeeRepository;

import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.Providers;

public final class KingsCoffeeSubscribeViewModel_Factory implements Factory<KingsCoffeeSubscribeViewModel> {
  private final Provider<KingsCoffeeRepository> kingsCoffeeRepositoryProvider;

  private final Provider<QuarevioPreferences> quarevioPreferencesProvider;

  private final Provider<Context> applicationContextProvider;

  /**
   * Holds providers rather than values, so the dependencies are resolved at each get() call
   * instead of when the factory is built.
   */
  public KingsCoffeeSubscribeViewModel_Factory(
      Provider<KingsCoffeeRepository> kingsCoffeeRepositoryProvider,
      Provider<QuarevioPreferences> quarevioPreferencesProvider,
      Provider<Context> applicationContextProvider) {
    this.kingsCoffeeRepositoryProvider = kingsCoffeeRepositoryProvider;
    this.quarevioPreferencesProvider = quarevioPreferencesProvider;
    this.applicationContextProvider = applicationContextProvider;
  }

  /**
   * The providers are read in constructor order on every call, so a new view model is returned
   * each time even when the providers hand back shared objects.
   */
  @Override
  public KingsCoffeeSubscribeViewModel get() {
    return newInstance(kingsCoffeeRepositoryProvider.get(), quarevioPreferencesProvider.get(), applicationContextProvider.get());
  }

  /**
   * Converts each javax.inject provider with Providers.asDaggerProvider before storing it, then
   * builds the factory through the constructor.
   */
  public static KingsCoffeeSubscribeViewModel_Factory create(
      javax.inject.Provider<KingsCoffeeRepository> kingsCoffeeRepositoryProvider,
      javax.inject.Provider<QuarevioPreferences> quarevioPreferencesProvider,
      javax.inject.Provider<Context> applicationContextProvider) {
    return new KingsCoffeeSubscribeViewModel_Factory(Providers.asDaggerProvider(kingsCoffeeRepositoryProvider), Providers.asDaggerProvider(quarevioPreferencesProvider), Providers.asDaggerProvider(applicationContextProvider));
  }

  public static KingsCoffeeSubscribeViewModel_Factory create(
      Provider<KingsCoffeeRepository> kingsCoffeeRepositoryProvider,
      Provider<QuarevioPreferences> quarevioPreferencesProvider,
      Provider<Context> applicationContextProvider) {
    return new KingsCoffeeSubscribeViewModel_Factory(kingsCoffeeRepositoryProvider, quarevioPreferencesProvider, applicationContextProvider);
  }

  /**
   * Parameter order must match the view model constructor exactly: repository, then preferences,
   * then context.
   */
  public static KingsCoffeeSubscribeViewModel newInstance(
      KingsCoffeeRepository kingsCoffeeRepository, QuarevioPreferences quarevioPreferences,
      Context applicationContext) {
    return new KingsCoffeeSubscribeViewModel(kingsCoffeeRepository, quarevioPreferences, applicationContext);
  }
}
