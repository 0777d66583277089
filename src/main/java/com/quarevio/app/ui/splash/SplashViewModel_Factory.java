/*
 * Builds SplashViewModel objects for Dagger from four stored providers. Each get() asks every
 * provider for a value and passes them to the static newInstance in constructor order. The create
 * overloads take either javax.inject providers, which are wrapped with Providers.asDaggerProvider,
 * or Dagger providers stored as given.
 */
package com.quarevio.app.ui.splash;

import android.content.Context;

import com.quarevio.app.core.utils.preferences.QuarevioPreferences;
import com.quarevio.app.data.config.ConfigRepository;
import com.quarevio.app.domain.splash.SplashRepository;

import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.Providers;

@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava"
})
public final class SplashViewModel_Factory implements Factory<SplashViewModel> {
  private final Provider<SplashRepository> splashRepositoryProvider;

  private final Provider<ConfigRepository> configRepositoryProvider;

  private final Provider<QuarevioPreferences> quarevioPreferencesProvider;

  private final Provider<Context> contextProvider;

  public SplashViewModel_Factory(Provider<SplashRepository> splashRepositoryProvider,
      Provider<ConfigRepository> configRepositoryProvider,
      Provider<QuarevioPreferences> quarevioPreferencesProvider, Provider<Context> contextProvider) {
    this.splashRepositoryProvider = splashRepositoryProvider;
    this.configRepositoryProvider = configRepositoryProvider;
    this.quarevioPreferencesProvider = quarevioPreferencesProvider;
    this.contextProvider = contextProvider;
  }

  @Override
  public SplashViewModel get() {
    // Providers are queried in the order of newInstance's parameters on every call. Whether two
    // view models share a dependency depends on that provider's scope.
    return newInstance(splashRepositoryProvider.get(), configRepositoryProvider.get(), quarevioPreferencesProvider.get(), contextProvider.get());
  }

  public static SplashViewModel_Factory create(
      javax.inject.Provider<SplashRepository> splashRepositoryProvider,
      javax.inject.Provider<ConfigRepository> configRepositoryProvider,
      javax.inject.Provider<QuarevioPreferences> quarevioPreferencesProvider,
      javax.inject.Provider<Context> contextProvider) {
    // The wrapping is needed because the only constructor accepts Dagger Providers, not
    // javax.inject ones.
    return new SplashViewModel_Factory(Providers.asDaggerProvider(splashRepositoryProvider), Providers.asDaggerProvider(configRepositoryProvider), Providers.asDaggerProvider(quarevioPreferencesProvider), Providers.asDaggerProvider(contextProvider));
  }

  // Dagger Providers are stored directly without adaptation.
  public static SplashViewModel_Factory create(Provider<SplashRepository> splashRepositoryProvider,
      Provider<ConfigRepository> configRepositoryProvider,
      Provider<QuarevioPreferences> quarevioPreferencesProvider, Provider<Context> contextProvider) {
    return new SplashViewModel_Factory(splashRepositoryProvider, configRepositoryProvider, quarevioPreferencesProvider, contextProvider);
  }

  public static SplashViewModel newInstance(SplashRepository splashRepository,
      ConfigRepository configRepository, QuarevioPreferences quarevioPreferences, Context context) {
    // This method can also be called without a factory, by a caller that already holds all four
    // dependencies.
    return new SplashViewModel(splashRepository, configRepository, quarevioPreferences, context);
  }
}
