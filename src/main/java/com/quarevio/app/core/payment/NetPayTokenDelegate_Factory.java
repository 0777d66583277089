/*
 * Builds a new NetPayTokenDelegate for Dagger on every get(), reading the application Context from
 * its provider each time and handing it to newInstance.
 */
package com.quarevio.app.core.payment;

import android.content.Context;

import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.Providers;

public final class NetPayTokenDelegate_Factory implements Factory<NetPayTokenDelegate> {
  private final Provider<Context> applicationContextProvider;

  public NetPayTokenDelegate_Factory(Provider<Context> applicationContextProvider) {
    this.applicationContextProvider = applicationContextProvider;
  }

  @Override
  public NetPayTokenDelegate get() {
    return newInstance(applicationContextProvider.get());
  }

  public static NetPayTokenDelegate_Factory create(
      javax.inject.Provider<Context> applicationContextProvider) {
    // The javax.inject overload wraps its argument with Providers.asDaggerProvider so the field
    // always holds the dagger.internal Provider type.
    return new NetPayTokenDelegate_Factory(Providers.asDaggerProvider(applicationContextProvider));
  }

  public static NetPayTokenDelegate_Factory create(Provider<Context> applicationContextProvider) {
    return new NetPayTokenDelegate_Factory(applicationContextProvider);
  }

  /**
   * newInstance only calls the constructor, so callers that already hold a Context can build a
   * delegate without going through a provider.
   */
  public static NetPayTokenDelegate newInstance(Context applicationContext) {
    return new NetPayTokenDelegate(applicationContext);
  }
}
