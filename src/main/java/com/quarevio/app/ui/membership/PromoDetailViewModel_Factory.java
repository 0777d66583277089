/*
 * Creates PromoDetailViewModel objects from a saved-state handle, a MembershipRepository and the
 * application Context. The create overloads only store the three providers, and nothing is
 * resolved until get(). get() pulls one value from each provider in the order the ViewModel
 * constructor takes them and hands them to newInstance. Each get() call produces a separate
 * ViewModel, and the factory keeps no instance between calls.
 */
package com.quarevio.app.ui.membership;

import android.content.Context;

import androidx.lifecycle.SavedStateHandle;

import com.quarevio.app.domain.membership.MembershipRepository;

import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.Providers;

@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava"
})
public final class PromoDetailViewModel_Factory implements Factory<PromoDetailViewModel> {
  private final Provider<SavedStateHandle> savedStateHandleProvider;

  private final Provider<MembershipRepository> membershipRepositoryProvider;

  private final Provider<Context> applicationContextProvider;

  // Keeps the providers as given with no null checks, so a null provider fails only when get()
  // calls it.
  public PromoDetailViewModel_Factory(Provider<SavedStateHandle> savedStateHandleProvider,
      Provider<MembershipRepository> membershipRepositoryProvider,
      Provider<Context> applicationContextProvider) {
    this.savedStateHandleProvider = savedStateHandleProvider;
    this.membershipRepositoryProvider = membershipRepositoryProvider;
    this.applicationContextProvider = applicationContextProvider;
  }

  @Override
  public PromoDetailViewModel get() {
    return newInstance(savedStateHandleProvider.get(), membershipRepositoryProvider.get(), applicationContextProvider.get());
  }

  // Wraps each javax.inject provider with Providers.asDaggerProvider, then uses the same
  // constructor as the other overload.
  public static PromoDetailViewModel_Factory create(
      javax.inject.Provider<SavedStateHandle> savedStateHandleProvider,
      javax.inject.Provider<MembershipRepository> membershipRepositoryProvider,
      javax.inject.Provider<Context> applicationContextProvider) {
    return new PromoDetailViewModel_Factory(Providers.asDaggerProvider(savedStateHandleProvider), Providers.asDaggerProvider(membershipRepositoryProvider), Providers.asDaggerProvider(applicationContextProvider));
  }

  public static PromoDetailViewModel_Factory create(
      Provider<SavedStateHandle> savedStateHandleProvider,
      Provider<MembershipRepository> membershipRepositoryProvider,
      Provider<Context> applicationContextProvider) {
    return new PromoDetailViewModel_Factory(savedStateHandleProvider, membershipRepositoryProvider, applicationContextProvider);
  }

  // Arguments pass straight through, so their order must match the PromoDetailViewModel
  // constructor.
  public static PromoDetailViewModel newInstance(SavedStateHandle savedStateHandle,
      MembershipRepository membershipRepository, Context applicationContext) {
    return new PromoDetailViewModel(savedStateHandle, membershipRepository, applicationContext);
  }
}
