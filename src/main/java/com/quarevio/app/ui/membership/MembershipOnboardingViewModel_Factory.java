/*
 * Builds MembershipOnboardingViewModel objects from three providers: a saved state handle, a
 * membership repository and an application Context. Either create overload produces the factory,
 * and the javax.inject overload adapts its providers with Providers.asDaggerProvider. get() reads
 * one value from each provider and passes them to newInstance, the only call site of the view
 * model constructor, so every get() yields a fresh instance.
 */
package com.quarevio.app.ui.membership;

import android.content.Context;

import androidx.lifecycle.SavedStateHandle;

import com.quarevio.app.domain.membership.MembershipRepository;

import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.Providers;

public final class MembershipOnboardingViewModel_Factory implements Factory<MembershipOnboardingViewModel> {
  /**
   * Providers are kept unresolved, so dependencies are fetched only inside get().
   */
  private final Provider<SavedStateHandle> savedStateHandleProvider;

  private final Provider<MembershipRepository> membershipRepositoryProvider;

  private final Provider<Context> applicationContextProvider;

  public MembershipOnboardingViewModel_Factory(Provider<SavedStateHandle> savedStateHandleProvider,
      Provider<MembershipRepository> membershipRepositoryProvider,
      Provider<Context> applicationContextProvider) {
    this.savedStateHandleProvider = savedStateHandleProvider;
    this.membershipRepositoryProvider = membershipRepositoryProvider;
    this.applicationContextProvider = applicationContextProvider;
  }

  @Override
  public MembershipOnboardingViewModel get() {
    // All three providers are read on every call, in the same order as newInstance's parameters.
    return newInstance(savedStateHandleProvider.get(), membershipRepositoryProvider.get(), applicationContextProvider.get());
  }

  public static MembershipOnboardingViewModel_Factory create(
      javax.inject.Provider<SavedStateHandle> savedStateHandleProvider,
      javax.inject.Provider<MembershipRepository> membershipRepositoryProvider,
      javax.inject.Provider<Context> applicationContextProvider) {
    // Each javax.inject provider is wrapped with Providers.asDaggerProvider, so both create paths
    // store the Dagger Provider type.
    return new MembershipOnboardingViewModel_Factory(Providers.asDaggerProvider(savedStateHandleProvider), Providers.asDaggerProvider(membershipRepositoryProvider), Providers.asDaggerProvider(applicationContextProvider));
  }

  public static MembershipOnboardingViewModel_Factory create(
      Provider<SavedStateHandle> savedStateHandleProvider,
      Provider<MembershipRepository> membershipRepositoryProvider,
      Provider<Context> applicationContextProvider) {
    // Providers already of the Dagger type are stored unchanged.
    return new MembershipOnboardingViewModel_Factory(savedStateHandleProvider, membershipRepositoryProvider, applicationContextProvider);
  }

  /**
   * Static, so callers with concrete dependencies can build the view model without a factory
   * instance.
   */
  public static MembershipOnboardingViewModel newInstance(SavedStateHandle savedStateHandle,
      MembershipRepository membershipRepository, Context applicationContext) {
    return new MembershipOnboardingViewModel(savedStateHandle, membershipRepository, applicationContext);
  }
}
