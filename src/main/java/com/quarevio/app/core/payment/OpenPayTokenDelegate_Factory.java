/*
 * Creates OpenPayTokenDelegate objects for Dagger from two providers, one for the application
 * Context and one for an Openpay client. get() reads both providers in argument order on every
 * call and passes the values to newInstance, so each call returns a separate delegate.
 */
package com.quarevio.app.core.payment;

import android.content.Context;

import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.Providers;

import mx.lorneno.android.Openpay;

public final class OpenPayTokenDelegate_Factory implements Factory<OpenPayTokenDelegate> {
  private final Provider<Context> applicationContextProvider;

  /**
   * Whether delegates share one Openpay client depends on how this provider is scoped; the factory
   * itself caches nothing.
   */
  private final Provider<Openpay> openpayProvider;

  public OpenPayTokenDelegate_Factory(Provider<Context> applicationContextProvider,
      Provider<Openpay> openpayProvider) {
    this.applicationContextProvider = applicationContextProvider;
    this.openpayProvider = openpayProvider;
  }

  @Override
  public OpenPayTokenDelegate get() {
    return newInstance(applicationContextProvider.get(), openpayProvider.get());
  }

  public static OpenPayTokenDelegate_Factory create(
      javax.inject.Provider<Context> applicationContextProvider,
      javax.inject.Provider<Openpay> openpayProvider) {
    // Both javax.inject providers are adapted with Providers.asDaggerProvider before being stored.
    return new OpenPayTokenDelegate_Factory(Providers.asDaggerProvider(applicationContextProvider),
        Providers.asDaggerProvider(openpayProvider));
  }

  public static OpenPayTokenDelegate_Factory create(
      Provider<Context> applicationContextProvider, Provider<Openpay> openpayProvider) {
    return new OpenPayTokenDelegate_Factory(applicationContextProvider, openpayProvider);
  }

  public static OpenPayTokenDelegate newInstance(Context applicationContext, Openpay openpay) {
    return new OpenPayTokenDelegate(applicationContext, openpay);
  }
}
