/*
 * Assembles MiQuarevioViewModel from three repositories, the preferences and a Context, with no
 * SavedStateHandle among them. The two create overloads turn either javax.inject or Dagger
 * providers into one constructor call. newInstance holds the single construction path that get()
 * delegates to.
 */
package com.quarevio.app.ui.mi_quarevio_nav;

import android.content.Context;

import com.quarevio.app.core.utils.preferences.QuarevioPreferences;
import com.quarevio.app.domain.config_nav.ConfigNavRepository;
import com.quarevio.app.domain.home.HomeRepository;
import com.quarevio.app.domain.mi_quarevio_nav.MiQuarevioRepository;

import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.Providers;

/**
 * Builds MiQuarevioViewModel from five dependencies. It holds providers rather than instances, so
 * each get() resolves them again.
 */
public final class MiQuarevioViewModel_Factory implements Factory<MiQuarevioViewModel> {
  private final Provider<ConfigNavRepository> configNavRepositoryProvider;

  private final Provider<MiQuarevioRepository> miQuarevioRepositoryProvider;

  private final Provider<HomeRepository> homeRepositoryProvider;

  private final Provider<QuarevioPreferences> quarevioPreferencesProvider;

  private final Provider<Context> applicationContextProvider;

  /**
   * Only stores the providers; no dependency is resolved while the factory is built.
   */
  public MiQuarevioViewModel_Factory(Provider<ConfigNavRepository> configNavRepositoryProvider,
      Provider<MiQuarevioRepository> miQuarevioRepositoryProvider,
      Provider<HomeRepository> homeRepositoryProvider,
      Provider<QuarevioPreferences> quarevioPreferencesProvider,
      Provider<Context> applicationContextProvider) {
    this.configNavRepositoryProvider = configNavRepositoryProvider;
    this.miQuarevioRepositoryProvider = miQuarevioRepositoryProvider;
    this.homeRepositoryProvider = homeRepositoryProvider;
    this.quarevioPreferencesProvider = quarevioPreferencesProvider;
    this.applicationContextProvider = applicationContextProvider;
  }

  @Override
  public MiQuarevioViewModel get() {
    // Resolution follows newInstance's parameters: the config, MiQuarevio and home repositories,
    // then preferences, then context. If a provider throws, construction stops before the view
    // model exists.
    return newInstance(configNavRepositoryProvider.get(), miQuarevioRepositoryProvider.get(), homeRepositoryProvider.get(), quarevioPreferencesProvider.get(), applicationContextProvider.get());
  }

  /**
   * Wraps each javax.inject.Provider with Providers.asDaggerProvider before storing it.
   */
  public static MiQuarevioViewModel_Factory create(
      javax.inject.Provider<ConfigNavRepository> configNavRepositoryProvider,
      javax.inject.Provider<MiQuarevioRepository> miQuarevioRepositoryProvider,
      javax.inject.Provider<HomeRepository> homeRepositoryProvider,
      javax.inject.Provider<QuarevioPreferences> quarevioPreferencesProvider,
      javax.inject.Provider<Context> applicationContextProvider) {
    return new MiQuarevioViewModel_Factory(Providers.asDaggerProvider(configNavRepositoryProvider), Providers.asDaggerProvider(miQuarevioRepositoryProvider), Providers.asDaggerProvider(homeRepositoryProvider), Providers.asDaggerProvider(quarevioPreferencesProvider), Providers.asDaggerProvider(applicationContextProvider));
  }

  /**
   * Uses the Dagger providers directly.
   */
  public static MiQuarevioViewModel_Factory create(
      Provider<ConfigNavRepository> configNavRepositoryProvider,
      Provider<MiQuarevioRepository> miQuarevioRepositoryProvider,
      Provider<HomeRepository> homeRepositoryProvider,
      Provider<QuarevioPreferences> quarevioPreferencesProvider,
      Provider<Context> applicationContextProvider) {
    return new MiQuarevioViewModel_Factory(configNavRepositoryProvider, miQuarevioRepositoryProvider, homeRepositoryProvider, quarevioPreferencesProvider, applicationContextProvider);
  }

  /**
   * Builds directly from already resolved instances, so any caller can supply its own dependencies
   * without providers.
   */
  public static MiQuarevioViewModel newInstance(ConfigNavRepository configNavRepository,
      MiQuarevioRepository miQuarevioRepository, HomeRepository homeRepository,
      QuarevioPreferences quarevioPreferences, Context applicationContext) {
    return new MiQuarevioViewModel(configNavRepository, miQuarevioRepository, homeRepository, quarevioPreferences, applicationContext);
  }
}
