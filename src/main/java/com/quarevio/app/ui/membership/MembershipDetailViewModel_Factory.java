/*
 * Builds MembershipDetailViewModel objects from six providers: a saved state handle, a membership
 * repository, a recharge repository, a session cache, an application Context and preferences.
 * Either create overload produces the factory, and the javax.inject one first adapts each provider
 * with Providers.asDaggerProvider. Every get() call reads each provider once and hands the values
 * to newInstance, which alone invokes the view model constructor. As a result, each call yields a
 * fresh view model instance.
 */
package com.quarevio.app.ui.membership;

import android.content.Context;

import androidx.lifecycle.SavedStateHandle;

import com.quarevio.app.core.cache.QuarevioSessionCache;
import com.quarevio.app.core.utils.preferences.QuarevioPreferences;
import com.quarevio.app.domain.card.RechargeRepository;
import com.quarevio.app.domain.membership.MembershipRepository;

import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.Providers;

public final class MembershipDetailViewModel_Factory implements Factory<MembershipDetailViewModel> {
  /**
   * Each field keeps a provider rather than a resolved value, so dependencies are fetched only
   * when get() runs, not when the factory is built.
   */
  private final Provider<SavedStateHandle> savedStateHandleProvider;

  private final Provider<MembershipRepository> membershipRepositoryProvider;

  private final Provider<RechargeRepository> rechargeRepositoryProvider;

  private final Provider<QuarevioSessionCache> quarevioSessionCacheProvider;

  private final Provider<Context> applicationContextProvider;

  private final Provider<QuarevioPreferences> quarevioPreferencesProvider;

  /**
   * The constructor only stores the six providers; it resolves nothing, so building the factory
   * has no side effects on the dependencies.
   */
  public MembershipDetailViewModel_Factory(Provider<SavedStateHandle> savedStateHandleProvider,
      Provider<MembershipRepository> membershipRepositoryProvider,
      Provider<RechargeRepository> rechargeRepositoryProvider,
      Provider<QuarevioSessionCache> quarevioSessionCacheProvider,
      Provider<Context> applicationContextProvider,
      Provider<QuarevioPreferences> quarevioPreferencesProvider) {
    this.savedStateHandleProvider = savedStateHandleProvider;
    this.membershipRepositoryProvider = membershipRepositoryProvider;
    this.rechargeRepositoryProvider = rechargeRepositoryProvider;
    this.quarevioSessionCacheProvider = quarevioSessionCacheProvider;
    this.applicationContextProvider = applicationContextProvider;
    this.quarevioPreferencesProvider = quarevioPreferencesProvider;
  }

  @Override
  public MembershipDetailViewModel get() {
    // All six providers are read here on every call, and the values are passed in the same order
    // as newInstance's parameters.
    return newInstance(savedStateHandleProvider.get(), membershipRepositoryProvider.get(), rechargeRepositoryProvider.get(), quarevioSessionCacheProvider.get(), applicationContextProvider.get(), quarevioPreferencesProvider.get());
  }

  public static MembershipDetailViewModel_Factory create(
      javax.inject.Provider<SavedStateHandle> savedStateHandleProvider,
      javax.inject.Provider<MembershipRepository> membershipRepositoryProvider,
      javax.inject.Provider<RechargeRepository> rechargeRepositoryProvider,
      javax.inject.Provider<QuarevioSessionCache> quarevioSessionCacheProvider,
      javax.inject.Provider<Context> applicationContextProvider,
      javax.inject.Provider<QuarevioPreferences> quarevioPreferencesProvider) {
    // This overload accepts javax.inject providers and wraps each one with
    // Providers.asDaggerProvider, so the stored fields always hold the Dagger Provider type
    // whichever create overload is used.
    return new MembershipDetailViewModel_Factory(Providers.asDaggerProvider(savedStateHandleProvider), Providers.asDaggerProvider(membershipRepositoryProvider), Providers.asDaggerProvider(rechargeRepositoryProvider), Providers.asDaggerProvider(quarevioSessionCacheProvider), Providers.asDaggerProvider(applicationContextProvider), Providers.asDaggerProvider(quarevioPreferencesProvider));
  }

  public static MembershipDetailViewModel_Factory create(
      Provider<SavedStateHandle> savedStateHandleProvider,
      Provider<MembershipRepository> membershipRepositoryProvider,
      Provider<RechargeRepository> rechargeRepositoryProvider,
      Provider<QuarevioSessionCache> quarevioSessionCacheProvider,
      Provider<Context> applicationContextProvider,
      Provider<QuarevioPreferences> quarevioPreferencesProvider) {
    // Providers already of the Dagger type pass through unchanged to the constructor.
    return new MembershipDetailViewModel_Factory(savedStateHandleProvider, membershipRepositoryProvider, rechargeRepositoryProvider, quarevioSessionCacheProvider, applicationContextProvider, quarevioPreferencesProvider);
  }

  /**
   * Static constructor hook used by get(). It also lets code that already holds the six concrete
   * dependencies build the view model directly, without a factory.
   */
  public static MembershipDetailViewModel newInstance(SavedStateHandle savedStateHandle,
      MembershipRepository membershipRepository, RechargeRepository rechargeRepository,
      QuarevioSessionCache quarevioSessionCache, Context applicationContext,
      QuarevioPreferences quarevioPreferences) {
    return new MembershipDetailViewModel(savedStateHandle, membershipRepository, rechargeRepository, quarevioSessionCache, applicationContext, quarevioPreferences);
  }
}
