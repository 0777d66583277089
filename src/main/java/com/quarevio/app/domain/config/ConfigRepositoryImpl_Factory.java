/*
 * Builds a ConfigRepositoryImpl from a preferences provider and an API provider. Either create
 * overload returns a factory, with javax.inject providers wrapped as Dagger ones. get() resolves
 * both providers on every call and passes them to newInstance, preferences first, then the API.
 * Nothing is cached here, so reuse depends on the scoping of the providers themselves.
 */
package com.quarevio.app.domain.config;

import com.quarevio.app.core.utils.preferences.QuarevioPreferences;
import com.quarevio.app.data.network.QuarevioApi;

import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.Providers;

public final class ConfigRepositoryImpl_Factory implements Factory<ConfigRepositoryImpl> {
  private final Provider<QuarevioPreferences> preferencesProvider;

  private final Provider<QuarevioApi> apiProvider;

  public ConfigRepositoryImpl_Factory(Provider<QuarevioPreferences> preferencesProvider,
      Provider<QuarevioApi> apiProvider) {
    this.preferencesProvider = preferencesProvider;
    this.apiProvider = apiProvider;
  }

  @Override
  public ConfigRepositoryImpl get() {
    return newInstance(preferencesProvider.get(), apiProvider.get());
  }

  public static ConfigRepositoryImpl_Factory create(
      javax.inject.Provider<QuarevioPreferences> preferencesProvider,
      javax.inject.Provider<QuarevioApi> apiProvider) {
    // Wrapping both providers lets this overload reuse the same constructor as the Dagger-provider
    // overload.
    return new ConfigRepositoryImpl_Factory(Providers.asDaggerProvider(preferencesProvider), Providers.asDaggerProvider(apiProvider));
  }

  public static ConfigRepositoryImpl_Factory create(
      Provider<QuarevioPreferences> preferencesProvider, Provider<QuarevioApi> apiProvider) {
    return new ConfigRepositoryImpl_Factory(preferencesProvider, apiProvider);
  }

  public static ConfigRepositoryImpl newInstance(QuarevioPreferences preferences, QuarevioApi api) {
    return new ConfigRepositoryImpl(preferences, api);
  }
}
