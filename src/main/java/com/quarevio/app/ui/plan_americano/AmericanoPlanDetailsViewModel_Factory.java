/*
 * Creates AmericanoPlanDetailsViewModel objects from three providers held in final fields: a
 * repository, a SavedStateHandle and a Context. get resolves all three in the constructor's
 * parameter order and hands them to newInstance, which is the one place that calls the view
 * model's constructor. The two create overloads differ only in the kind of provider they accept;
 * the javax.inject overload wraps each argument before construction.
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
public final class AmericanoPlanDetailsViewModel_Factory implements Factory<AmericanoPlanDetailsViewModel> {
  private final Provider<PlanAmericanoRepository> americanoRepositoryProvider;

  private final Provider<SavedStateHandle> savedStateHandleProvider;

  private final Provider<Context> applicationContextProvider;

  public AmericanoPlanDetailsViewModel_Factory(
      Provider<PlanAmericanoRepository> americanoRepositoryProvider,
      Provider<SavedStateHandle> savedStateHandleProvider,
      Provider<Context> applicationContextProvider) {
    this.americanoRepositoryProvider = americanoRepositoryProvider;
    this.savedStateHandleProvider = savedStateHandleProvider;
    this.applicationContextProvider = applicationContextProvider;
  }

  @Override
  public AmericanoPlanDetailsViewModel get() {
    // Every provider is resolved anew on each call, so each view model receives whatever
    // SavedStateHandle and Context those providers return at that moment.
    return newInstance(americanoRepositoryProvider.get(), savedStateHandleProvider.get(), applicationContextProvider.get());
  }

  public static AmericanoPlanDetailsViewModel_Factory create(
      javax.inject.Provider<PlanAmericanoRepository> americanoRepositoryProvider,
      javax.inject.Provider<SavedStateHandle> savedStateHandleProvider,
      javax.inject.Provider<Context> applicationContextProvider) {
    // Adapting all three javax.inject providers lets this overload share the constructor with the
    // Dagger-provider overload below.
    return new AmericanoPlanDetailsViewModel_Factory(Providers.asDaggerProvider(americanoRepositoryProvider), Providers.asDaggerProvider(savedStateHandleProvider), Providers.asDaggerProvider(applicationContextProvider));
  }

  public static AmericanoPlanDetailsViewModel_Factory create(
      Provider<PlanAmericanoRepository> americanoRepositoryProvider,
      Provider<SavedStateHandle> savedStateHandleProvider,
      Provider<Context> applicationContextProvider) {
    return new AmericanoPlanDetailsViewModel_Factory(americanoRepositoryProvider, savedStateHandleProvider, applicationContextProvider);
  }

  // Because this method is static, callers that already hold the three dependencies can build the
  // view model without creating a factory.
  public static AmericanoPlanDetailsViewModel newInstance(
      PlanAmericanoRepository americanoRepository, SavedStateHandle savedStateHandle,
      Context applicationContext) {
    return new AmericanoPlanDetailsViewModel(americanoRepository, savedStateHandle, applicationContext);
  }
}
