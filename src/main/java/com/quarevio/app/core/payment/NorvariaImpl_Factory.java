package com.quarevio.app.core.payment;

import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.Providers;

public final class NorvariaImpl_Factory implements Factory<NorvariaImpl> {
  private final Provider<String> apiKeyProvider;

  public NorvariaImpl_Factory(Provider<String> apiKeyProvider) {
    this.apiKeyProvider = apiKeyProvider;
  }

  @Override
  public NorvariaImpl get() {
    // Each call builds a new NorvariaImpl and reads the API key from the provider again, so nothing
    // is cached here.
    return newInstance(apiKeyProvider.get());
  }

  /**
   * Adapts a javax.inject provider so both overloads end up in the same constructor.
   */
  public static NorvariaImpl_Factory create(javax.inject.Provider<String> apiKeyProvider) {
    return new NorvariaImpl_Factory(Providers.asDaggerProvider(apiKeyProvider));
  }

  public static NorvariaImpl_Factory create(Provider<String> apiKeyProvider) {
    return new NorvariaImpl_Factory(apiKeyProvider);
  }

  public static NorvariaImpl newInstance(String apiKey) {
    return new NorvariaImpl(apiKey);
  }
}
