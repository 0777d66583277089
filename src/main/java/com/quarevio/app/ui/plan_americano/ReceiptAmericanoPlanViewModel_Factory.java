/*
 * Builds ReceiptAmericanoPlanViewModel objects for Dagger from eight dependencies: the OpenPay and
 * Norvaria token delegates, a SavedStateHandle, the plan and membership repositories, the session
 * cache, a resources provider and the application Context. Each dependency is held as a provider,
 * and get() resolves all eight on every call before passing them to newInstance(), the only place
 * that calls the view model constructor. Both create() overloads return a new factory; the
 * javax.inject variant first adapts each provider with Providers.asDaggerProvider. Argument order
 * is identical in the constructor, both create() methods, get() and newInstance(), so any added or
 * reordered dependency has to be changed the same way in all five.
 */
package com.quarevio.app.ui.plan_americano;

import android.content.Context;

import androidx.lifecycle.SavedStateHandle;

import com.quarevio.app.core.cache.QuarevioSessionCache;
import com.quarevio.app.core.di.CoreModule;
import com.quarevio.app.core.payment.NorvariaTokenDelegate;
import com.quarevio.app.core.payment.OpenPayTokenDelegate;
import com.quarevio.app.domain.membership.MembershipRepository;
import com.quarevio.app.domain.plan_americano.PlanAmericanoRepository;

import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.Providers;

public final class ReceiptAmericanoPlanViewModel_Factory implements Factory<ReceiptAmericanoPlanViewModel> {
  private final Provider<OpenPayTokenDelegate> openPayTokenDelegateProvider;

  private final Provider<NorvariaTokenDelegate> norvariaTokenDelegateProvider;

  private final Provider<SavedStateHandle> savedStateHandleProvider;

  private final Provider<PlanAmericanoRepository> planAmericanoRepositoryProvider;

  private final Provider<MembershipRepository> membershipRepositoryProvider;

  private final Provider<QuarevioSessionCache> quarevioSessionCacheProvider;

  /**
   * Named resourcesProvider but typed Provider<CoreModule.ResourcesProvider>: calling get() yields
   * the ResourcesProvider object itself, and that object is what the view model receives.
   */
  private final Provider<CoreModule.ResourcesProvider> resourcesProvider;

  private final Provider<Context> applicationContextProvider;

  /**
   * Only assigns the eight providers; nothing is resolved or null-checked here, so a broken
   * binding shows up at the first get().
   */
  public ReceiptAmericanoPlanViewModel_Factory(
      Provider<OpenPayTokenDelegate> openPayTokenDelegateProvider,
      Provider<NorvariaTokenDelegate> norvariaTokenDelegateProvider,
      Provider<SavedStateHandle> savedStateHandleProvider,
      Provider<PlanAmericanoRepository> planAmericanoRepositoryProvider,
      Provider<MembershipRepository> membershipRepositoryProvider,
      Provider<QuarevioSessionCache> quarevioSessionCacheProvider,
      Provider<CoreModule.ResourcesProvider> resourcesProvider,
      Provider<Context> applicationContextProvider) {
    this.openPayTokenDelegateProvider = openPayTokenDelegateProvider;
    this.norvariaTokenDelegateProvider = norvariaTokenDelegateProvider;
    this.savedStateHandleProvider = savedStateHandleProvider;
    this.planAmericanoRepositoryProvider = planAmericanoRepositoryProvider;
    this.membershipRepositoryProvider = membershipRepositoryProvider;
    this.quarevioSessionCacheProvider = quarevioSessionCacheProvider;
    this.resourcesProvider = resourcesProvider;
    this.applicationContextProvider = applicationContextProvider;
  }

  @Override
  public ReceiptAmericanoPlanViewModel get() {
    // Resolves providers left to right in declaration order, starting with the two token delegates
    // and ending with the application Context. An exception from any provider stops construction
    // before the view model exists.
    return newInstance(openPayTokenDelegateProvider.get(), norvariaTokenDelegateProvider.get(), savedStateHandleProvider.get(), planAmericanoRepositoryProvider.get(), membershipRepositoryProvider.get(), quarevioSessionCacheProvider.get(), resourcesProvider.get(), applicationContextProvider.get());
  }

  public static ReceiptAmericanoPlanViewModel_Factory create(
      javax.inject.Provider<OpenPayTokenDelegate> openPayTokenDelegateProvider,
      javax.inject.Provider<NorvariaTokenDelegate> norvariaTokenDelegateProvider,
      javax.inject.Provider<SavedStateHandle> savedStateHandleProvider,
      javax.inject.Provider<PlanAmericanoRepository> planAmericanoRepositoryProvider,
      javax.inject.Provider<MembershipRepository> membershipRepositoryProvider,
      javax.inject.Provider<QuarevioSessionCache> quarevioSessionCacheProvider,
      javax.inject.Provider<CoreModule.ResourcesProvider> resourcesProvider,
      javax.inject.Provider<Context> applicationContextProvider) {
    // Each javax.inject.Provider is wrapped with Providers.asDaggerProvider so the constructor can
    // take dagger.internal.Provider in every position.
    return new ReceiptAmericanoPlanViewModel_Factory(Providers.asDaggerProvider(openPayTokenDelegateProvider), Providers.asDaggerProvider(norvariaTokenDelegateProvider), Providers.asDaggerProvider(savedStateHandleProvider), Providers.asDaggerProvider(planAmericanoRepositoryProvider), Providers.asDaggerProvider(membershipRepositoryProvider), Providers.asDaggerProvider(quarevioSessionCacheProvider), Providers.asDaggerProvider(resourcesProvider), Providers.asDaggerProvider(applicationContextProvider));
  }

  public static ReceiptAmericanoPlanViewModel_Factory create(
      Provider<OpenPayTokenDelegate> openPayTokenDelegateProvider,
      Provider<NorvariaTokenDelegate> norvariaTokenDelegateProvider,
      Provider<SavedStateHandle> savedStateHandleProvider,
      Provider<PlanAmericanoRepository> planAmericanoRepositoryProvider,
      Provider<MembershipRepository> membershipRepositoryProvider,
      Provider<QuarevioSessionCache> quarevioSessionCacheProvider,
      Provider<CoreModule.ResourcesProvider> resourcesProvider,
      Provider<Context> applicationContextProvider) {
    // Dagger providers are already the right type and are passed straight through.
    return new ReceiptAmericanoPlanViewModel_Factory(openPayTokenDelegateProvider, norvariaTokenDelegateProvider, savedStateHandleProvider, planAmericanoRepositoryProvider, membershipRepositoryProvider, quarevioSessionCacheProvider, resourcesProvider, applicationContextProvider);
  }

  /**
   * The direct construction path skips providers entirely. get() also funnels through here, so any
   * change to how the view model is built belongs in this one place.
   */
  public static ReceiptAmericanoPlanViewModel newInstance(OpenPayTokenDelegate openPayTokenDelegate,
      NorvariaTokenDelegate norvariaTokenDelegate, SavedStateHandle savedStateHandle,
      PlanAmericanoRepository planAmericanoRepository,
      MembershipRepository membershipRepository, QuarevioSessionCache quarevioSessionCache,
      CoreModule.ResourcesProvider resourcesProvider, Context applicationContext) {
    return new ReceiptAmericanoPlanViewModel(openPayTokenDelegate, norvariaTokenDelegate, savedStateHandle, planAmericanoRepository, membershipRepository, quarevioSessionCache, resourcesProvider, applicationContext);
  }
}
