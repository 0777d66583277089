/*
 * Creates HistoryRechargeViewModel objects from three providers stored in final fields: a
 * SavedStateHandle, a repository and a Context. Each get call resolves them in that order and
 * passes them to newInstance, which invokes the constructor. Of the two create overloads, the
 * javax.inject one wraps each provider first, so both overloads build the factory through the same
 * constructor.
 */
package com.quarevio.app.ui.plan_americano;

import android.content.Context;

import androidx.lifecycle.SavedStateHandle;

import com.quarevio.app.domain.plan_americano.PlanAmericanoRepository;

import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.Providers;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class HistoryRechargeViewModel_Factory implements Factory<HistoryRechargeViewModel> {
  private final Provider<SavedStateHandle> savedStateHandleProvider;

  private final Provider<PlanAmericanoRepository> americanoRepositoryProvider;

  private final Provider<Context> applicationContextProvider;

  public HistoryRechargeViewModel_Factory(Provider<SavedStateHandle> savedStateHandleProvider,
      Provider<PlanAmericanoRepository> americanoRepositoryProvider,
      Provider<Context> applicationContextProvider) {
    this.savedStateHandleProvider = savedStateHandleProvider;
    this.americanoRepositoryProvider = americanoRepositoryProvider;
    this.applicationContextProvider = applicationContextProvider;
  }

  @Override
  public HistoryRechargeViewModel get() {
    // Every provider is resolved again per call. The argument order must stay handle, repository,
    // context to match newInstance and the constructor.
    return newInstance(savedStateHandleProvider.get(), americanoRepositoryProvider.get(), applicationContextProvider.get());
  }

  public static HistoryRechargeViewModel_Factory create(
      javax.inject.Provider<SavedStateHandle> savedStateHandleProvider,
      javax.inject.Provider<PlanAmericanoRepository> americanoRepositoryProvider,
      javax.inject.Provider<Context> applicationContextProvider) {
    // Adapts all three javax.inject providers to Dagger providers before delegating to the shared
    // constructor.
    return new HistoryRechargeViewModel_Factory(Providers.asDaggerProvider(savedStateHandleProvider), Providers.asDaggerProvider(americanoRepositoryProvider), Providers.asDaggerProvider(applicationContextProvider));
  }

  public static HistoryRechargeViewModel_Factory create(
      Provider<SavedStateHandle> savedStateHandleProvider,
      Provider<PlanAmericanoRepository> americanoRepositoryProvider,
      Provider<Context> applicationContextProvider) {
    return new HistoryRechargeViewModel_Factory(savedStateHandleProvider, americanoRepositoryProvider, applicationContextProvider);
  }

  // Static, so callers that already hold the dependencies can build the view model without a
  // factory instance.
  public static HistoryRechargeViewModel newInstance(SavedStateHandle savedStateHandle,
      PlanAmericanoRepository americanoRepository, Context applicationContext) {
    return new HistoryRechargeViewModel(savedStateHandle, americanoRepository, applicationContext);
  }
}
