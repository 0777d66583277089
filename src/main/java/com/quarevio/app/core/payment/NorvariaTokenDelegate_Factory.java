/*
 * Supplies NorvariaTokenDelegate objects for Dagger by combining the application Context with a
 * NorvariaImpl, each taken from its own provider. Both providers are fixed in the constructor, and
 * get() reads them in argument order before forwarding to newInstance, which only calls the
 * constructor.
 */
package com.quarevio.app.core.payment;

import android.content.Context;

import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.Providers;

public final class NorvariaTokenDelegate_Factory implements Factory<NorvariaTokenDelegate> {
  private final Provider<Context> applicationContextProvider;

  /**
   * If this provider is backed directly by NorvariaImpl_Factory, each read constructs a new
   * NorvariaImpl with a freshly read API key.
   */
  private final Provider<NorvariaImpl> norvariaProvider;

  public NorvariaTokenDelegate_Factory(Provider<Context> applicationContextProvider,
      Provider<NorvariaImpl> norvariaProvider) {
    this.applicationContextProvider = applicationContextProvider;
    this.norvariaProvider = norvariaProvider;
  }

  @Override
  public NorvariaTokenDelegate get() {
    // Both providers are queried on every call, so each get() returns a new delegate. Whether the
    // NorvariaImpl is shared depends on that provider's scope.
    return newInstance(applicationContextProvider.get(), norvariaProvider.get());
  }

  public static NorvariaTokenDelegate_Factory create(
      javax.inject.Provider<Context> applicationContextProvider,
      javax.inject.Provider<NorvariaImpl> norvariaProvider) {
    // Each javax.inject provider is wrapped separately with Providers.asDaggerProvider so the
    // constructor only ever receives dagger.internal Provider types.
    return new NorvariaTokenDelegate_Factory(Providers.asDaggerProvider(applicationContextProvider),
        Providers.asDaggerProvider(norvariaProvider));
  }

  public static NorvariaTokenDelegate_Factory create(
      Provider<Context> applicationContextProvider, Provider<NorvariaImpl> norvariaProvider) {
    return new NorvariaTokenDelegate_Factory(applicationContextProvider, norvariaProvider);
  }

  public static NorvariaTokenDelegate newInstance(Context applicationContext,
      NorvariaImpl norvaria) {
    return new NorvariaTokenDelegate(applicationContext, norvaria);
  }
}
