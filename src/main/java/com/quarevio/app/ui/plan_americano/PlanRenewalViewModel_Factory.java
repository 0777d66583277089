/*
 * Constructs PlanRenewalViewModel objects for Dagger from a PlanAmericanoRepository, a
 * SavedStateHandle and the application Context. Dependencies are held as providers, so get()
 * resolves all three afresh on each call and passes them to newInstance(), the single place that
 * invokes the view model constructor. create() exists in two overloads: one adapts javax.inject
 * providers with Providers.asDaggerProvider, and the other accepts Dagger providers as they are.
 * Both return a new factory rather than a shared one.
 */
package com.quarevio.app.ui.plan_americano;

import android.content.Context;

import androidx.lifecycle.SavedStateHandle;

import com.quarevio.app.domain.plan_americano.PlanAmericanoRepository;

import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.Providers;

public final class PlanRenewalViewModel_Factory implements Factory<PlanRenewalViewModel> {
  private final Provider<PlanAmericanoRepository> americanoRepositoryProvider;

  private final Provider<SavedStateHandle> savedStateHandleProvider;

  private final Provider<Context> applicationContextProvider;

  /**
   * Stores the providers unresolved, so a failing provider only surfaces later, inside get().
   */
  public PlanRenewalViewModel_Factory(
      Provider<PlanAmericanoRepository> americanoRepositoryProvider,
      Provider<SavedStateHandle> savedStateHandleProvider,
      Provider<Context> applicationContextProvider) {
    this.americanoRepositoryProvider = americanoRepositoryProvider;
    this.savedStateHandleProvider = savedStateHandleProvider;
    this.applicationContextProvider = applicationContextProvider;
  }

  @Override
  public PlanRenewalViewModel get() {
    // Resolution order is repository, saved state, then context, matching the parameter order of
    // the view model constructor.
    return newInstance(americanoRepositoryProvider.get(), savedStateHandleProvider.get(), applicationContextProvider.get());
  }

  public static PlanRenewalViewModel_Factory create(
      javax.inject.Provider<PlanAmericanoRepository> americanoRepositoryProvider,
      javax.inject.Provider<SavedStateHandle> savedStateHandleProvider,
      javax.inject.Provider<Context> applicationContextProvider) {
    return new PlanRenewalViewModel_Factory(Providers.asDaggerProvider(americanoRepositoryProvider), Providers.asDaggerProvider(savedStateHandleProvider), Providers.asDaggerProvider(applicationContextProvider));
  }

  public static PlanRenewalViewModel_Factory create(
      Provider<PlanAmericanoRepository> americanoRepositoryProvider,
      Provider<SavedStateHandle> savedStateHandleProvider,
      Provider<Context> applicationContextProvider) {
    return new PlanRenewalViewModel_Factory(americanoRepositoryProvider, savedStateHandleProvider, applicationContextProvider);
  }

  /**
   * Usable without any providers, for example when all three objects are already at hand.
   */
  public static PlanRenewalViewModel newInstance(PlanAmericanoRepository americanoRepository,
      SavedStateHandle savedStateHandle, Context applicationContext) {
    return new PlanRenewalViewModel(americanoRepository, savedStateHandle, applicationContext);
  }
}
