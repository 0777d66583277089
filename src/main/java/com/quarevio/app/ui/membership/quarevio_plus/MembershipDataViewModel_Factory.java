/*
 * Creates MembershipDataViewModel objects from four providers: a SavedStateHandle, a
 * ConfigNavRepository, a MembershipRepository and an application Context. The providers are
 * captured once at construction. Each get() then reads them in declaration order and forwards the
 * results to newInstance. newInstance is the single place where the constructor's argument order
 * is fixed, so any change to the view model's constructor must be matched there and in get().
 */
package com.quarevio.app.ui.membership.quarevio_plus;

import android.content.Context;

import androidx.lifecycle.SavedStateHandle;

import com.quarevio.app.domain.config_nav.ConfigNavRepository;
import com.quarevio.app.domain.membership.MembershipRepository;

import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.Providers;

public final class MembershipDataViewModel_Factory implements Factory<MembershipDataViewModel> {
  private final Provider<SavedStateHandle> savedStateHandleProvider;

  private final Provider<ConfigNavRepository> configNavRepositoryProvider;

  private final Provider<MembershipRepository> membershipRepositoryProvider;

  private final Provider<Context> applicationContextProvider;

  public MembershipDataViewModel_Factory(Provider<SavedStateHandle> savedStateHandleProvider,
      Provider<ConfigNavRepository> configNavRepositoryProvider,
      Provider<MembershipRepository> membershipRepositoryProvider,
      Provider<Context> applicationContextProvider) {
    this.savedStateHandleProvider = savedStateHandleProvider;
    this.configNavRepositoryProvider = configNavRepositoryProvider;
    this.membershipRepositoryProvider = membershipRepositoryProvider;
    this.applicationContextProvider = applicationContextProvider;
  }

  /**
   * Every call reads all four providers again, so the view model sees whatever instance each
   * provider's scope hands out at that moment. A missing provider field surfaces as a
   * NullPointerException on this call, not earlier.
   */
  @Override
  public MembershipDataViewModel get() {
    return newInstance(savedStateHandleProvider.get(), configNavRepositoryProvider.get(), membershipRepositoryProvider.get(), applicationContextProvider.get());
  }

  /**
   * Converts each javax.inject.Provider with Providers.asDaggerProvider before storing it, keeping
   * the fields uniformly of the dagger.internal.Provider type.
   */
  public static MembershipDataViewModel_Factory create(
      javax.inject.Provider<SavedStateHandle> savedStateHandleProvider,
      javax.inject.Provider<ConfigNavRepository> configNavRepositoryProvider,
      javax.inject.Provider<MembershipRepository> membershipRepositoryProvider,
      javax.inject.Provider<Context> applicationContextProvider) {
    return new MembershipDataViewModel_Factory(Providers.asDaggerProvider(savedStateHandleProvider), Providers.asDaggerProvider(configNavRepositoryProvider), Providers.asDaggerProvider(membershipRepositoryProvider), Providers.asDaggerProvider(applicationContextProvider));
  }

  /**
   * Accepts providers already of the Dagger type and stores them unchanged.
   */
  public static MembershipDataViewModel_Factory create(
      Provider<SavedStateHandle> savedStateHandleProvider,
      Provider<ConfigNavRepository> configNavRepositoryProvider,
      Provider<MembershipRepository> membershipRepositoryProvider,
      Provider<Context> applicationContextProvider) {
    return new MembershipDataViewModel_Factory(savedStateHandleProvider, configNavRepositoryProvider, membershipRepositoryProvider, applicationContextProvider);
  }

  /**
   * This is static, so a caller holding concrete dependencies can skip the providers and build the
   * view model directly.
   */
  public static MembershipDataViewModel newInstance(SavedStateHandle savedStateHandle,
      ConfigNavRepository configNavRepository, MembershipRepository membershipRepository,
      Context applicationContext) {
    return new MembershipDataViewModel(savedStateHandle, configNavRepository, membershipRepository, applicationContext);
  }
}
