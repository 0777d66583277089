/*
 * Creates QuarevioPlusViewModel objects for Dagger. Alone among the factories shown, it also
 * passes a QuarevioSessionCache. The providers are stored at construction and read only inside
 * get(), in the order saved state, repository, session cache, context. newInstance carries that
 * same order to the view model's constructor, so any change to that constructor must be reflected
 * in newInstance and in get().
 */
package com.quarevio.app.ui.membership.quarevio_plus;

import android.content.Context;

import androidx.lifecycle.SavedStateHandle;

import com.quarevio.app.core.cache.QuarevioSessionCache;
import com.quarevio.app.domain.membership.MembershipRepository;

import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.Providers;

/**
 * Supplies QuarevioPlusViewModel instances. Nothing is cached here, so every get() builds a new
 * view model with four dependencies.
 */
public final class QuarevioPlusViewModel_Factory implements Factory<QuarevioPlusViewModel> {
  private final Provider<SavedStateHandle> savedStateHandleProvider;

  private final Provider<MembershipRepository> membershipRepositoryProvider;

  private final Provider<QuarevioSessionCache> quarevioSessionCacheProvider;

  private final Provider<Context> applicationContextProvider;

  public QuarevioPlusViewModel_Factory(Provider<SavedStateHandle> savedStateHandleProvider,
      Provider<MembershipRepository> membershipRepositoryProvider,
      Provider<QuarevioSessionCache> quarevioSessionCacheProvider,
      Provider<Context> applicationContextProvider) {
    this.savedStateHandleProvider = savedStateHandleProvider;
    this.membershipRepositoryProvider = membershipRepositoryProvider;
    this.quarevioSessionCacheProvider = quarevioSessionCacheProvider;
    this.applicationContextProvider = applicationContextProvider;
  }

  /**
   * Each call reads the four providers afresh. Whether the session cache or repository is shared
   * across view models depends on the scope behind each provider. A null provider field fails here
   * with a NullPointerException.
   */
  @Override
  public QuarevioPlusViewModel get() {
    return newInstance(savedStateHandleProvider.get(), membershipRepositoryProvider.get(), quarevioSessionCacheProvider.get(), applicationContextProvider.get());
  }

  /**
   * Wraps every javax.inject.Provider with Providers.asDaggerProvider so the fields hold only the
   * dagger.internal.Provider type.
   */
  public static QuarevioPlusViewModel_Factory create(
      javax.inject.Provider<SavedStateHandle> savedStateHandleProvider,
      javax.inject.Provider<MembershipRepository> membershipRepositoryProvider,
      javax.inject.Provider<QuarevioSessionCache> quarevioSessionCacheProvider,
      javax.inject.Provider<Context> applicationContextProvider) {
    return new QuarevioPlusViewModel_Factory(Providers.asDaggerProvider(savedStateHandleProvider), Providers.asDaggerProvider(membershipRepositoryProvider), Providers.asDaggerProvider(quarevioSessionCacheProvider), Providers.asDaggerProvider(applicationContextProvider));
  }

  /**
   * Stores providers already of the Dagger type without wrapping them.
   */
  public static QuarevioPlusViewModel_Factory create(Provider<SavedStateHandle> savedStateHandleProvider,
      Provider<MembershipRepository> membershipRepositoryProvider,
      Provider<QuarevioSessionCache> quarevioSessionCacheProvider,
      Provider<Context> applicationContextProvider) {
    return new QuarevioPlusViewModel_Factory(savedStateHandleProvider, membershipRepositoryProvider, quarevioSessionCacheProvider, applicationContextProvider);
  }

  /**
   * This is static, so callers holding concrete dependencies, including the session cache, can
   * build the view model without providers.
   */
  public static QuarevioPlusViewModel newInstance(SavedStateHandle savedStateHandle,
      MembershipRepository membershipRepository, QuarevioSessionCache quarevioSessionCache,
      Context applicationContext) {
    return new QuarevioPlusViewModel(savedStateHandle, membershipRepository, quarevioSessionCache, applicationContext);
  }
}
