/*
 * Builds UpdateMembershipConfirmationViewModel objects for Dagger from three providers: a
 * SavedStateHandle, a MembershipRepository and an application Context. The constructor only stores
 * the providers and does not read them. Their values are fetched when get() runs, and get() passes
 * them to newInstance in that fixed order.
 */
package com.quarevio.app.ui.membership;

import android.content.Context;

import androidx.lifecycle.SavedStateHandle;

import com.quarevio.app.domain.membership.MembershipRepository;

import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.Providers;

public final class UpdateMembershipConfirmationViewModel_Factory implements Factory<UpdateMembershipConfirmationViewModel> {
  private final Provider<SavedStateHandle> savedStateHandleProvider;

  private final Provider<MembershipRepository> membershipRepositoryProvider;

  private final Provider<Context> applicationContextProvider;

  public UpdateMembershipConfirmationViewModel_Factory(
      Provider<SavedStateHandle> savedStateHandleProvider,
      Provider<MembershipRepository> membershipRepositoryProvider,
      Provider<Context> applicationContextProvider) {
    this.savedStateHandleProvider = savedStateHandleProvider;
    this.membershipRepositoryProvider = membershipRepositoryProvider;
    this.applicationContextProvider = applicationContextProvider;
  }

  /**
   * Each call asks every provider for a fresh value. Whether two view models end up sharing one
   * repository or context therefore depends on how those providers are scoped, not on this class.
   * A null provider field fails here with a NullPointerException rather than at construction.
   */
  @Override
  public UpdateMembershipConfirmationViewModel get() {
    return newInstance(savedStateHandleProvider.get(), membershipRepositoryProvider.get(), applicationContextProvider.get());
  }

  /**
   * Wraps each javax.inject.Provider with Providers.asDaggerProvider, so the fields always hold
   * the dagger.internal.Provider type that get() reads.
   */
  public static UpdateMembershipConfirmationViewModel_Factory create(
      javax.inject.Provider<SavedStateHandle> savedStateHandleProvider,
      javax.inject.Provider<MembershipRepository> membershipRepositoryProvider,
      javax.inject.Provider<Context> applicationContextProvider) {
    return new UpdateMembershipConfirmationViewModel_Factory(Providers.asDaggerProvider(savedStateHandleProvider), Providers.asDaggerProvider(membershipRepositoryProvider), Providers.asDaggerProvider(applicationContextProvider));
  }

  /**
   * Takes providers that already have the Dagger type and passes them through unchanged.
   */
  public static UpdateMembershipConfirmationViewModel_Factory create(
      Provider<SavedStateHandle> savedStateHandleProvider,
      Provider<MembershipRepository> membershipRepositoryProvider,
      Provider<Context> applicationContextProvider) {
    return new UpdateMembershipConfirmationViewModel_Factory(savedStateHandleProvider, membershipRepositoryProvider, applicationContextProvider);
  }

  /**
   * This is static, so code that already holds the three values can build the view model without
   * any provider.
   */
  public static UpdateMembershipConfirmationViewModel newInstance(SavedStateHandle savedStateHandle,
      MembershipRepository membershipRepository, Context applicationContext) {
    return new UpdateMembershipConfirmationViewModel(savedStateHandle, membershipRepository, applicationContext);
  }
}
