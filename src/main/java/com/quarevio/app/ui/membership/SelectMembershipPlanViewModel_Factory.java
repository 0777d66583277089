/*
 * Creates SelectMembershipPlanViewModel objects from a saved-state handle, a MembershipRepository
 * and the application Context. A create overload stores the three providers without resolving
 * them. Each get() call asks every provider for one value, in the order the ViewModel constructor
 * expects, and passes them to newInstance. A new ViewModel results from each call, since the
 * factory keeps no instance.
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
public final class SelectMembershipPlanViewModel_Factory implements Factory<SelectMembershipPlanViewModel> {
  private final Provider<SavedStateHandle> savedStateHandleProvider;

  private final Provider<MembershipRepository> membershipRepositoryProvider;

  private final Provider<Context> applicationContextProvider;

  // Stores the providers as given. Nothing is validated or resolved here, so problems with a
  // provider appear only at get().
  public SelectMembershipPlanViewModel_Factory(Provider<SavedStateHandle> savedStateHandleProvider,
      Provider<MembershipRepository> membershipRepositoryProvider,
      Provider<Context> applicationContextProvider) {
    this.savedStateHandleProvider = savedStateHandleProvider;
    this.membershipRepositoryProvider = membershipRepositoryProvider;
    this.applicationContextProvider = applicationContextProvider;
  }

  @Override
  public SelectMembershipPlanViewModel get() {
    return newInstance(savedStateHandleProvider.get(), membershipRepositoryProvider.get(), applicationContextProvider.get());
  }

  // Wraps javax.inject providers with Providers.asDaggerProvider so this overload and the one
  // below build the factory the same way.
  public static SelectMembershipPlanViewModel_Factory create(
      javax.inject.Provider<SavedStateHandle> savedStateHandleProvider,
      javax.inject.Provider<MembershipRepository> membershipRepositoryProvider,
      javax.inject.Provider<Context> applicationContextProvider) {
    return new SelectMembershipPlanViewModel_Factory(Providers.asDaggerProvider(savedStateHandleProvider), Providers.asDaggerProvider(membershipRepositoryProvider), Providers.asDaggerProvider(applicationContextProvider));
  }

  public static SelectMembershipPlanViewModel_Factory create(
      Provider<SavedStateHandle> savedStateHandleProvider,
      Provider<MembershipRepository> membershipRepositoryProvider,
      Provider<Context> applicationContextProvider) {
    return new SelectMembershipPlanViewModel_Factory(savedStateHandleProvider, membershipRepositoryProvider, applicationContextProvider);
  }

  // Static so a ViewModel can be built without a factory instance. Argument order must track the
  // SelectMembershipPlanViewModel constructor, or the wrong values would be passed.
  public static SelectMembershipPlanViewModel newInstance(SavedStateHandle savedStateHandle,
      MembershipRepository membershipRepository, Context applicationContext) {
    return new SelectMembershipPlanViewModel(savedStateHandle, membershipRepository, applicationContext);
  }
}
