/*
 * Builds ConfigNavViewModel instances for the dependency graph from two providers, a
 * ConfigNavRepository and a Context. The fields hold the providers. Each get() call pulls one
 * value from each provider and passes both through newInstance to the constructor, so every call
 * yields a new view model. The two create overloads differ only in the provider type they accept.
 */
package com.quarevio.app.ui.config_nav;

import android.content.Context;

import com.quarevio.app.domain.config_nav.ConfigNavRepository;

import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.Providers;

public final class ConfigNavViewModel_Factory implements Factory<ConfigNavViewModel> {
  private final Provider<ConfigNavRepository> configNavRepositoryProvider;

  private final Provider<Context> applicationContextProvider;

  public ConfigNavViewModel_Factory(Provider<ConfigNavRepository> configNavRepositoryProvider,
      Provider<Context> applicationContextProvider) {
    this.configNavRepositoryProvider = configNavRepositoryProvider;
    this.applicationContextProvider = applicationContextProvider;
  }

  @Override
  public ConfigNavViewModel get() {
    // Repository first, then context: the order newInstance and the constructor take.
    return newInstance(configNavRepositoryProvider.get(), applicationContextProvider.get());
  }

  public static ConfigNavViewModel_Factory create(
      javax.inject.Provider<ConfigNavRepository> configNavRepositoryProvider,
      javax.inject.Provider<Context> applicationContextProvider) {
    // Each javax.inject provider is wrapped with Providers.asDaggerProvider, so the fields hold
    // only one provider type.
    return new ConfigNavViewModel_Factory(Providers.asDaggerProvider(configNavRepositoryProvider), Providers.asDaggerProvider(applicationContextProvider));
  }

  public static ConfigNavViewModel_Factory create(
      Provider<ConfigNavRepository> configNavRepositoryProvider,
      Provider<Context> applicationContextProvider) {
    return new ConfigNavViewModel_Factory(configNavRepositoryProvider, applicationContextProvider);
  }

  public static ConfigNavViewModel newInstance(ConfigNavRepository configNavRepository,
      Context applicationContext) {
    return new ConfigNavViewModel(configNavRepository, applicationContext);
  }
}
