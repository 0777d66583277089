/*
 * Builds MembershipInfoViewModel objects from five providers: a saved state handle, a membership
 * repository, a session cache, an application Context and CoreModule.ResourcesProvider. The create
 * overloads build the factory, and the javax.inject variant adapts each provider with
 * Providers.asDaggerProvider first. Each get() call reads every provider once and passes the
 * values to newInstance, the single place the view model constructor is called. Every call
 * therefore returns a new view model.
 */
package com.quarevio.app.ui.membership;

import android.content.Context;

import androidx.lifecycle.SavedStateHandle;

import com.quarevio.app.core.cache.QuarevioSessionCache;
import com.quarevio.app.core.di.CoreModule;
import com.quarevio.app.domain.membership.MembershipRepository;

import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.Providers;

public final class MembershipInfoViewModel_Factory implements Factory<MembershipInfoViewModel> {
  /**
   * Fields hold providers, not values, so nothing is resolved until a view model is requested.
   */
  private final Provider<SavedStateHandle> savedStateHandleProvider;

  private final Provider<MembershipRepository> membershipRepositoryProvider;

  private final Provider<QuarevioSessionCache> quarevioSessionCacheProvider;

  private final Provider<Context> applicationContextProvider;

  /**
   * Supplies the nested ResourcesProvider type of CoreModule.
   */
  private final Provider<CoreModule.ResourcesProvider> resourcesProvider;

  public MembershipInfoViewModel_Factory(Provider<SavedStateHandle> savedStateHandleProvider,
      Provider<MembershipRepository> membershipRepositoryProvider,
      Provider<QuarevioSessionCache> quarevioSessionCacheProvider,
      Provider<Context> applicationContextProvider,
      Provider<CoreModule.ResourcesProvider> resourcesProvider) {
    this.savedStateHandleProvider = savedStateHandleProvider;
    this.membershipRepositoryProvider = membershipRepositoryProvider;
    this.quarevioSessionCacheProvider = quarevioSessionCacheProvider;
    this.applicationContextProvider = applicationContextProvider;
    this.resourcesProvider = resourcesProvider;
  }

  @Override
  public MembershipInfoViewModel get() {
    // Reads all five providers on every call and passes their values in newInstance's parameter
    // order.
    return newInstance(savedStateHandleProvider.get(), membershipRepositoryProvider.get(), quarevioSessionCacheProvider.get(), applicationContextProvider.get(), resourcesProvider.get());
  }

  public static MembershipInfoViewModel_Factory create(
      javax.inject.Provider<SavedStateHandle> savedStateHandleProvider,
      javax.inject.Provider<MembershipRepository> membershipRepositoryProvider,
      javax.inject.Provider<QuarevioSessionCache> quarevioSessionCacheProvider,
      javax.inject.Provider<Context> applicationContextProvider,
      javax.inject.Provider<CoreModule.ResourcesProvider> resourcesProvider) {
    // Each javax.inject provider is wrapped with Providers.asDaggerProvider, so the fields end up
    // with the same Dagger Provider type as with the other overload.
    return new MembershipInfoViewModel_Factory(Providers.asDaggerProvider(savedStateHandleProvider), Providers.asDaggerProvider(membershipRepositoryProvider), Providers.asDaggerProvider(quarevioSessionCacheProvider), Providers.asDaggerProvider(applicationContextProvider), Providers.asDaggerProvider(resourcesProvider));
  }

  public static MembershipInfoViewModel_Factory create(
      Provider<SavedStateHandle> savedStateHandleProvider,
      Provider<MembershipRepository> membershipRepositoryProvider,
      Provider<QuarevioSessionCache> quarevioSessionCacheProvider,
      Provider<Context> applicationContextProvider,
      Provider<CoreModule.ResourcesProvider> resourcesProvider) {
    // Dagger providers are stored as passed, with no wrapping.
    return new MembershipInfoViewModel_Factory(savedStateHandleProvider, membershipRepositoryProvider, quarevioSessionCacheProvider, applicationContextProvider, resourcesProvider);
  }

  /**
   * Static, so code holding the five concrete dependencies can construct the view model without a
   * factory instance.
   */
  public static MembershipInfoViewModel newInstance(SavedStateHandle savedStateHandle,
      MembershipRepository membershipRepository, QuarevioSessionCache quarevioSessionCache,
      Context applicationContext, CoreModule.ResourcesProvider resourcesProvider) {
    return new MembershipInfoViewModel(savedStateHandle, membershipRepository, quarevioSessionCache, applicationContext, resourcesProvider);
  }
}
