/*
 * Builds PaymentResultViewModel from a saved state handle and the application context. Both
 * providers are resolved again on every get() call, and the results go to newInstance in
 * constructor order. The two create overloads build the same factory: one wraps javax.inject
 * providers with Providers.asDaggerProvider, and the other takes dagger.internal providers
 * unchanged.
 */
package com.quarevio.app.ui.card;

import android.content.Context;

import androidx.lifecycle.SavedStateHandle;

import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.Providers;

public final class PaymentResultViewModel_Factory implements Factory<PaymentResultViewModel> {
  private final Provider<SavedStateHandle> savedStateHandleProvider;

  private final Provider<Context> applicationContextProvider;

  public PaymentResultViewModel_Factory(Provider<SavedStateHandle> savedStateHandleProvider,
      Provider<Context> applicationContextProvider) {
    this.savedStateHandleProvider = savedStateHandleProvider;
    this.applicationContextProvider = applicationContextProvider;
  }

  @Override
  public PaymentResultViewModel get() {
    // Fetches the saved state handle before the context. An exception from either provider stops
    // construction, and nothing is returned.
    return newInstance(savedStateHandleProvider.get(), applicationContextProvider.get());
  }

  public static PaymentResultViewModel_Factory create(
      javax.inject.Provider<SavedStateHandle> savedStateHandleProvider,
      javax.inject.Provider<Context> applicationContextProvider) {
    return new PaymentResultViewModel_Factory(Providers.asDaggerProvider(savedStateHandleProvider), Providers.asDaggerProvider(applicationContextProvider));
  }

  public static PaymentResultViewModel_Factory create(
      Provider<SavedStateHandle> savedStateHandleProvider,
      Provider<Context> applicationContextProvider) {
    return new PaymentResultViewModel_Factory(savedStateHandleProvider, applicationContextProvider);
  }

  /**
   * Can be called directly with already resolved values, bypassing the providers.
   */
  public static PaymentResultViewModel newInstance(SavedStateHandle savedStateHandle,
      Context applicationContext) {
    return new PaymentResultViewModel(savedStateHandle, applicationContext);
  }
}
