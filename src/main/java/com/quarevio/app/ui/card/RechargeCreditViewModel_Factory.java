/*
 * Builds RechargeCreditViewModel from eight dependencies: a recharge repository, app preferences,
 * four payment token delegates, a resources provider and the application context. Each dependency
 * arrives as a provider stored in a final field. Each get() call queries every provider once and
 * forwards the results to newInstance, which invokes the view model constructor with the arguments
 * in the same order. The create overloads are interchangeable entry points: one accepts
 * javax.inject providers and wraps each with Providers.asDaggerProvider, and the other stores
 * dagger.internal providers as given.
 */
package com.quarevio.app.ui.card;

import android.content.Context;

import com.quarevio.app.core.di.CoreModule;
import com.quarevio.app.core.payment.NorvariaTokenDelegate;
import com.quarevio.app.core.payment.NetPayTokenDelegate;
import com.quarevio.app.core.payment.OpenPayTokenDelegate;
import com.quarevio.app.core.payment.StripeTokenDelegate;
import com.quarevio.app.core.utils.preferences.QuarevioPreferences;
import com.quarevio.app.domain.card.RechargeRepository;

import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.Providers;

/**
 * Holds nothing but its providers, so repeated get() calls produce separate view model objects.
 * Whether the underlying dependencies are shared is decided by the providers, not here.
 */
public final class RechargeCreditViewModel_Factory implements Factory<RechargeCreditViewModel> {
  private final Provider<RechargeRepository> rechargeRepositoryProvider;

  private final Provider<QuarevioPreferences> quarevioPreferencesProvider;

  private final Provider<OpenPayTokenDelegate> openPayTokenDelegateProvider;

  private final Provider<NorvariaTokenDelegate> norvariaTokenDelegateProvider;

  private final Provider<StripeTokenDelegate> stripeTokenDelegateProvider;

  private final Provider<NetPayTokenDelegate> netPayTokenDelegateProvider;

  /**
   * This field holds a Provider of CoreModule.ResourcesProvider. Calling get() on it yields the
   * resources-provider object itself, not any resources.
   */
  private final Provider<CoreModule.ResourcesProvider> resourcesProvider;

  private final Provider<Context> applicationContextProvider;

  /**
   * Stores the providers without resolving them, so creating the factory never triggers creation
   * of any dependency.
   */
  public RechargeCreditViewModel_Factory(Provider<RechargeRepository> rechargeRepositoryProvider,
      Provider<QuarevioPreferences> quarevioPreferencesProvider,
      Provider<OpenPayTokenDelegate> openPayTokenDelegateProvider,
      Provider<NorvariaTokenDelegate> norvariaTokenDelegateProvider,
      Provider<StripeTokenDelegate> stripeTokenDelegateProvider,
      Provider<NetPayTokenDelegate> netPayTokenDelegateProvider,
      Provider<CoreModule.ResourcesProvider> resourcesProvider,
      Provider<Context> applicationContextProvider) {
    this.rechargeRepositoryProvider = rechargeRepositoryProvider;
    this.quarevioPreferencesProvider = quarevioPreferencesProvider;
    this.openPayTokenDelegateProvider = openPayTokenDelegateProvider;
    this.norvariaTokenDelegateProvider = norvariaTokenDelegateProvider;
    this.stripeTokenDelegateProvider = stripeTokenDelegateProvider;
    this.netPayTokenDelegateProvider = netPayTokenDelegateProvider;
    this.resourcesProvider = resourcesProvider;
    this.applicationContextProvider = applicationContextProvider;
  }

  @Override
  public RechargeCreditViewModel get() {
    // Resolves the eight providers left to right. To add a dependency, extend the fields, the
    // constructor, both create overloads and newInstance, keeping the arguments in matching order.
    return newInstance(rechargeRepositoryProvider.get(), quarevioPreferencesProvider.get(), openPayTokenDelegateProvider.get(), norvariaTokenDelegateProvider.get(), stripeTokenDelegateProvider.get(), netPayTokenDelegateProvider.get(), resourcesProvider.get(), applicationContextProvider.get());
  }

  /**
   * Adapter entry point that wraps each javax.inject provider with Providers.asDaggerProvider, so
   * one constructor serves both provider styles.
   */
  public static RechargeCreditViewModel_Factory create(
      javax.inject.Provider<RechargeRepository> rechargeRepositoryProvider,
      javax.inject.Provider<QuarevioPreferences> quarevioPreferencesProvider,
      javax.inject.Provider<OpenPayTokenDelegate> openPayTokenDelegateProvider,
      javax.inject.Provider<NorvariaTokenDelegate> norvariaTokenDelegateProvider,
      javax.inject.Provider<StripeTokenDelegate> stripeTokenDelegateProvider,
      javax.inject.Provider<NetPayTokenDelegate> netPayTokenDelegateProvider,
      javax.inject.Provider<CoreModule.ResourcesProvider> resourcesProvider,
      javax.inject.Provider<Context> applicationContextProvider) {
    return new RechargeCreditViewModel_Factory(Providers.asDaggerProvider(rechargeRepositoryProvider), Providers.asDaggerProvider(quarevioPreferencesProvider), Providers.asDaggerProvider(openPayTokenDelegateProvider), Providers.asDaggerProvider(norvariaTokenDelegateProvider), Providers.asDaggerProvider(stripeTokenDelegateProvider), Providers.asDaggerProvider(netPayTokenDelegateProvider), Providers.asDaggerProvider(resourcesProvider), Providers.asDaggerProvider(applicationContextProvider));
  }

  /**
   * Pass-through overload for dagger.internal providers, with no wrapping or checks.
   */
  public static RechargeCreditViewModel_Factory create(
      Provider<RechargeRepository> rechargeRepositoryProvider,
      Provider<QuarevioPreferences> quarevioPreferencesProvider,
      Provider<OpenPayTokenDelegate> openPayTokenDelegateProvider,
      Provider<NorvariaTokenDelegate> norvariaTokenDelegateProvider,
      Provider<StripeTokenDelegate> stripeTokenDelegateProvider,
      Provider<NetPayTokenDelegate> netPayTokenDelegateProvider,
      Provider<CoreModule.ResourcesProvider> resourcesProvider, Provider<Context> applicationContextProvider) {
    return new RechargeCreditViewModel_Factory(rechargeRepositoryProvider, quarevioPreferencesProvider, openPayTokenDelegateProvider, norvariaTokenDelegateProvider, stripeTokenDelegateProvider, netPayTokenDelegateProvider, resourcesProvider, applicationContextProvider);
  }

  /**
   * Can be called with dependencies already in hand, for example to build the view model outside
   * the provider graph.
   */
  public static RechargeCreditViewModel newInstance(RechargeRepository rechargeRepository,
      QuarevioPreferences quarevioPreferences, OpenPayTokenDelegate openPayTokenDelegate,
      NorvariaTokenDelegate norvariaTokenDelegate, StripeTokenDelegate stripeTokenDelegate,
      NetPayTokenDelegate netPayTokenDelegate, CoreModule.ResourcesProvider resourcesProvider,
      Context applicationContext) {
    return new RechargeCreditViewModel(rechargeRepository, quarevioPreferences, openPayTokenDelegate, norvariaTokenDelegate, stripeTokenDelegate, netPayTokenDelegate, resourcesProvider, applicationContext);
  }
}
