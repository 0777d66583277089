/*
 * Makes GiftLocationViewModel objects from three providers: a SavedStateHandle, a repository and a
 * Context. get resolves them in that order and forwards the results to newInstance, the single
 * call site of the view model's constructor. The javax.inject create overload adapts each provider
 * to the Dagger type, so the rest of the class only sees Dagger providers. Note that
 * SavedStateHandle comes first in this factory, unlike in the plan-details factory.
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
public final class GiftLocationViewModel_Factory implements Factory<GiftLocationViewModel> {
  private final Provider<SavedStateHandle> savedStateHandleProvider;

  private final Provider<PlanAmericanoRepository> planAmericanoRepositoryProvider;

  private final Provider<Context> applicationContextProvider;

  public GiftLocationViewModel_Factory(Provider<SavedStateHandle> savedStateHandleProvider,
      Provider<PlanAmericanoRepository> planAmericanoRepositoryProvider,
      Provider<Context> applicationContextProvider) {
    this.savedStateHandleProvider = savedStateHandleProvider;
    this.planAmericanoRepositoryProvider = planAmericanoRepositoryProvider;
    this.applicationContextProvider = applicationContextProvider;
  }

  @Override
  public GiftLocationViewModel get() {
    // Fresh lookups happen on every call. Argument order here must match newInstance's parameters:
    // handle, repository, then context.
    return newInstance(savedStateHandleProvider.get(), planAmericanoRepositoryProvider.get(), applicationContextProvider.get());
  }

  public static GiftLocationViewModel_Factory create(
      javax.inject.Provider<SavedStateHandle> savedStateHandleProvider,
      javax.inject.Provider<PlanAmericanoRepository> planAmericanoRepositoryProvider,
      javax.inject.Provider<Context> applicationContextProvider) {
    // Converts all three javax.inject providers so this overload can use the same constructor as
    // the Dagger-provider overload.
    return new GiftLocationViewModel_Factory(Providers.asDaggerProvider(savedStateHandleProvider), Providers.asDaggerProvider(planAmericanoRepositoryProvider), Providers.asDaggerProvider(applicationContextProvider));
  }

  public static GiftLocationViewModel_Factory create(
      Provider<SavedStateHandle> savedStateHandleProvider,
      Provider<PlanAmericanoRepository> planAmericanoRepositoryProvider,
      Provider<Context> applicationContextProvider) {
    return new GiftLocationViewModel_Factory(savedStateHandleProvider, planAmericanoRepositoryProvider, applicationContextProvider);
  }

  // Static, so a caller that already holds the handle, repository and context can build the view
  // model directly.
  public static GiftLocationViewModel newInstance(SavedStateHandle savedStateHandle,
      PlanAmericanoRepository planAmericanoRepository, Context applicationContext) {
    return new GiftLocationViewModel(savedStateHandle, planAmericanoRepository, applicationContext);
  }
}
