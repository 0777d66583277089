/*
 * Builds AddPromoCodeViewModel objects for the dependency graph from three providers: a saved
 * state handle, a membership repository and an application Context. Either create overload
 * produces the factory, and get() reads one value from each provider and passes them to
 * newInstance. newInstance is the only place the view model constructor is called. Each get() call
 * builds a new view model, while whether the dependencies are shared depends on how the supplied
 * providers are scoped.
 */
package com.quarevio.app.ui.membership;

import android.content.Context;

import androidx.lifecycle.SavedStateHandle;

import com.quarevio.app.domain.membership.MembershipRepository;

import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.Providers;

public final class AddPromoCodeViewModel_Factory implements Factory<AddPromoCodeViewModel> {
  /**
   * Providers are stored unresolved, so no dependency is fetched until get() runs.
   */
  private final Provider<SavedStateHandle> savedStateHandleProvider;

  private final Provider<MembershipRepository> membershipRepositoryProvider;

  private final Provider<Context> applicationContextProvider;

  public AddPromoCodeViewModel_Factory(Provider<SavedStateHandle> savedStateHandleProvider,
      Provider<MembershipRepository> membershipRepositoryProvider,
      Provider<Context> applicationContextProvider) {
    this.savedStateHandleProvider = savedStateHandleProvider;
    this.membershipRepositoryProvider = membershipRepositoryProvider;
    this.applicationContextProvider = applicationContextProvider;
  }

  @Override
  public AddPromoCodeViewModel get() {
    // Each provider is read on every call, in the order of newInstance's parameters.
    return newInstance(savedStateHandleProvider.get(), membershipRepositoryProvider.get(), applicationContextProvider.get());
  }

  public static AddPromoCodeViewModel_Factory create(
      javax.inject.Provider<SavedStateHandle> savedStateHandleProvider,
      javax.inject.Provider<MembershipRepository> membershipRepositoryProvider,
      javax.inject.Provider<Context> applicationContextProvider) {
    // The javax.inject overload adapts each provider with Providers.asDaggerProvider before
    // storing it, so both create paths leave the fields with the same Dagger Provider type.
    return new AddPromoCodeViewModel_Factory(Providers.asDaggerProvider(savedStateHandleProvider), Providers.asDaggerProvider(membershipRepositoryProvider), Providers.asDaggerProvider(applicationContextProvider));
  }

  public static AddPromoCodeViewModel_Factory create(
      Provider<SavedStateHandle> savedStateHandleProvider,
      Provider<MembershipRepository> membershipRepositoryProvider,
      Provider<Context> applicationContextProvider) {
    // Providers that are already of the Dagger type are stored as given, without wrapping.
    return new AddPromoCodeViewModel_Factory(savedStateHandleProvider, membershipRepositoryProvider, applicationContextProvider);
  }

  /**
   * Static, so code holding concrete dependencies can build the view model without a factory
   * instance.
   */
  public static AddPromoCodeViewModel newInstance(SavedStateHandle savedStateHandle,
      MembershipRepository membershipRepository, Context applicationContext) {
    return new AddPromoCodeViewModel(savedStateHandle, membershipRepository, applicationContext);
  }
}
