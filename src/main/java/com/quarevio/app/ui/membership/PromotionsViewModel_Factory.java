/*
 * Builds PromotionsViewModel objects from a saved-state handle, a MembershipRepository and the
 * application Context. A factory comes from either create overload, which just stores the three
 * providers. get() resolves each provider once, in constructor order, and passes the values to
 * newInstance. Every get() call therefore yields a distinct ViewModel, and this factory caches
 * nothing.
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
public final class PromotionsViewModel_Factory implements Factory<PromotionsViewModel> {
  private final Provider<SavedStateHandle> savedStateHandleProvider;

  private final Provider<MembershipRepository> membershipRepositoryProvider;

  private final Provider<Context> applicationContextProvider;

  // Only stores the providers. Resolution is deferred to get(), and a null provider surfaces there
  // as a failed call.
  public PromotionsViewModel_Factory(Provider<SavedStateHandle> savedStateHandleProvider,
      Provider<MembershipRepository> membershipRepositoryProvider,
      Provider<Context> applicationContextProvider) {
    this.savedStateHandleProvider = savedStateHandleProvider;
    this.membershipRepositoryProvider = membershipRepositoryProvider;
    this.applicationContextProvider = applicationContextProvider;
  }

  @Override
  public PromotionsViewModel get() {
    return newInstance(savedStateHandleProvider.get(), membershipRepositoryProvider.get(), applicationContextProvider.get());
  }

  // Adapts each javax.inject provider through Providers.asDaggerProvider before delegating to the
  // constructor.
  public static PromotionsViewModel_Factory create(
      javax.inject.Provider<SavedStateHandle> savedStateHandleProvider,
      javax.inject.Provider<MembershipRepository> membershipRepositoryProvider,
      javax.inject.Provider<Context> applicationContextProvider) {
    return new PromotionsViewModel_Factory(Providers.asDaggerProvider(savedStateHandleProvider), Providers.asDaggerProvider(membershipRepositoryProvider), Providers.asDaggerProvider(applicationContextProvider));
  }

  public static PromotionsViewModel_Factory create(
      Provider<SavedStateHandle> savedStateHandleProvider,
      Provider<MembershipRepository> membershipRepositoryProvider,
      Provider<Context> applicationContextProvider) {
    return new PromotionsViewModel_Factory(savedStateHandleProvider, membershipRepositoryProvider, applicationContextProvider);
  }

  // Forwards its arguments unchanged. Their order must follow the PromotionsViewModel constructor.
  public static PromotionsViewModel newInstance(SavedStateHandle savedStateHandle,
      MembershipRepository membershipRepository, Context applicationContext) {
    return new PromotionsViewModel(savedStateHandle, membershipRepository, applicationContext);
  }
}
