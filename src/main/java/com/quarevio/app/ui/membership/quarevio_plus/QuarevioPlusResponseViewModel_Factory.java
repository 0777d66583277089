/*
 * Builds QuarevioPlusResponseViewModel objects from a SavedStateHandle, a MembershipRepository and
 * an application Context. The providers are held in fields from construction. get() reads them in
 * that order and passes the values to newInstance, which fixes the view model's constructor
 * argument order.
 */
package com.quarevio.app.ui.membership.quarevio_plus;

import android.content.Context;

import androidx.lifecycle.SavedStateHandle;

import com.quarevio.app.domain.membership.MembershipRepository;

import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.Providers;

/**
 * Supplies QuarevioPlusResponseViewModel instances. Nothing is cached here, so every get() builds
 * a new view model.
 */
public final class QuarevioPlusResponseViewModel_Factory implements Factory<QuarevioPlusResponseViewModel> {
  private final Provider<SavedStateHandle> savedStateHandleProvider;

  private final Provider<MembershipRepository> membershipRepositoryProvider;

  private final Provider<Context> applicationContextProvider;

  public QuarevioPlusResponseViewModel_Factory(
      Provider<SavedStateHandle> savedStateHandleProvider,
      Provider<MembershipRepository> membershipRepositoryProvider,
      Provider<Context> applicationContextProvider) {
    this.savedStateHandleProvider = savedStateHandleProvider;
    this.membershipRepositoryProvider = membershipRepositoryProvider;
    this.applicationContextProvider = applicationContextProvider;
  }

  /**
   * All three providers are read on each call. Any sharing of the repository or context between
   * view models comes from the providers' own scope. A null provider throws NullPointerException
   * here.
   */
  @Override
  public QuarevioPlusResponseViewModel get() {
    return newInstance(savedStateHandleProvider.get(), membershipRepositoryProvider.get(), applicationContextProvider.get());
  }

  /**
   * Adapts each javax.inject.Provider through Providers.asDaggerProvider so the stored fields have
   * the dagger.internal.Provider type.
   */
  public static QuarevioPlusResponseViewModel_Factory create(
      javax.inject.Provider<SavedStateHandle> savedStateHandleProvider,
      javax.inject.Provider<MembershipRepository> membershipRepositoryProvider,
      javax.inject.Provider<Context> applicationContextProvider) {
    return new QuarevioPlusResponseViewModel_Factory(Providers.asDaggerProvider(savedStateHandleProvider), Providers.asDaggerProvider(membershipRepositoryProvider), Providers.asDaggerProvider(applicationContextProvider));
  }

  /**
   * Keeps providers of the Dagger type exactly as given.
   */
  public static QuarevioPlusResponseViewModel_Factory create(
      Provider<SavedStateHandle> savedStateHandleProvider,
      Provider<MembershipRepository> membershipRepositoryProvider,
      Provider<Context> applicationContextProvider) {
    return new QuarevioPlusResponseViewModel_Factory(savedStateHandleProvider, membershipRepositoryProvider, applicationContextProvider);
  }

  /**
   * This is static, so a caller with ready values can construct the view model without going
   * through providers.
   */
  public static QuarevioPlusResponseViewModel newInstance(SavedStateHandle savedStateHandle,
      MembershipRepository membershipRepository, Context applicationContext) {
    return new QuarevioPlusResponseViewModel(savedStateHandle, membershipRepository, applicationContext);
  }
}
