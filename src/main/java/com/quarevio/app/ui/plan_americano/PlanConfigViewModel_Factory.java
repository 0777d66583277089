/*
 * Builds PlanConfigViewModel objects for Dagger from three injected dependencies: the plan
 * repository, a SavedStateHandle and the application Context. The factory stores providers rather
 * than values, so each get() asks every provider again and then hands the results to
 * newInstance(), which calls the view model constructor. The two create() overloads differ only in
 * provider type: javax.inject providers are adapted with Providers.asDaggerProvider, while
 * Dagger's own providers pass through unchanged.
 */
package com.quarevio.app.ui.plan_americano;

import android.content.Context;

import androidx.lifecycle.SavedStateHandle;

import com.quarevio.app.domain.plan_americano.PlanAmericanoRepository;

import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.Providers;

public final class PlanConfigViewModel_Factory implements Factory<PlanConfigViewModel> {
  private final Provider<PlanAmericanoRepository> planAmericanoRepositoryProvider;

  private final Provider<SavedStateHandle> savedStateHandleProvider;

  private final Provider<Context> applicationContextProvider;

  /**
   * Only stores the providers; nothing is resolved until get() runs.
   */
  public PlanConfigViewModel_Factory(
      Provider<PlanAmericanoRepository> planAmericanoRepositoryProvider,
      Provider<SavedStateHandle> savedStateHandleProvider,
      Provider<Context> applicationContextProvider) {
    this.planAmericanoRepositoryProvider = planAmericanoRepositoryProvider;
    this.savedStateHandleProvider = savedStateHandleProvider;
    this.applicationContextProvider = applicationContextProvider;
  }

  @Override
  public PlanConfigViewModel get() {
    // Providers are queried in constructor-argument order: repository, saved state, then context.
    // Whether the same object comes back each time depends on how each provider is scoped.
    return newInstance(planAmericanoRepositoryProvider.get(), savedStateHandleProvider.get(), applicationContextProvider.get());
  }

  public static PlanConfigViewModel_Factory create(
      javax.inject.Provider<PlanAmericanoRepository> planAmericanoRepositoryProvider,
      javax.inject.Provider<SavedStateHandle> savedStateHandleProvider,
      javax.inject.Provider<Context> applicationContextProvider) {
    return new PlanConfigViewModel_Factory(Providers.asDaggerProvider(planAmericanoRepositoryProvider), Providers.asDaggerProvider(savedStateHandleProvider), Providers.asDaggerProvider(applicationContextProvider));
  }

  public static PlanConfigViewModel_Factory create(
      Provider<PlanAmericanoRepository> planAmericanoRepositoryProvider,
      Provider<SavedStateHandle> savedStateHandleProvider,
      Provider<Context> applicationContextProvider) {
    return new PlanConfigViewModel_Factory(planAmericanoRepositoryProvider, savedStateHandleProvider, applicationContextProvider);
  }

  /**
   * Lets callers build the view model directly from ready objects, bypassing providers.
   */
  public static PlanConfigViewModel newInstance(
      PlanAmericanoRepository planAmericanoRepository, SavedStateHandle savedStateHandle,
      Context applicationContext) {
    return new PlanConfigViewModel(planAmericanoRepository, savedStateHandle, applicationContext);
  }
}
