/*
 * Builds KingsCoffeeRedeemPointsViewModel instances for Dagger from two providers, a repository
 * and an application Context. The constructor only stores the providers. Each get() call pulls a
 * value from both and passes them to newInstance, which calls the view model constructor directly.
 */
package com.quarevio.app.ui.kings_of_coffee;

import android.content.Context;

import com.quarevio.app.domain.kings_of_coffee.KingsCoffeeRepository;

import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.Providers;

public final class KingsCoffeeRedeemPointsViewModel_Factory implements Factory<KingsCoffeeRedeemPointsViewModel> {
  private final Provider<KingsCoffeeRepository> kingsCoffeeRepositoryProvider;

  private final Provider<Context> applicationContextProvider;

  public KingsCoffeeRedeemPointsViewModel_Factory(
      Provider<KingsCoffeeRepository> kingsCoffeeRepositoryProvider,
      Provider<Context> applicationContextProvider) {
    this.kingsCoffeeRepositoryProvider = kingsCoffeeRepositoryProvider;
    this.applicationContextProvider = applicationContextProvider;
  }

  /**
   * Each call returns a new view model and nothing is cached here, so any sharing of the
   * repository or context comes from what the providers return.
   */
  @Override
  public KingsCoffeeRedeemPointsViewModel get() {
    return newInstance(kingsCoffeeRepositoryProvider.get(), applicationContextProvider.get());
  }

  /**
   * Wraps each javax.inject provider with Providers.asDaggerProvider so the stored fields always
   * hold Dagger's own Provider type.
   */
  public static KingsCoffeeRedeemPointsViewModel_Factory create(
      javax.inject.Provider<KingsCoffeeRepository> kingsCoffeeRepositoryProvider,
      javax.inject.Provider<Context> applicationContextProvider) {
    return new KingsCoffeeRedeemPointsViewModel_Factory(Providers.asDaggerProvider(kingsCoffeeRepositoryProvider), Providers.asDaggerProvider(applicationContextProvider));
  }

  public static KingsCoffeeRedeemPointsViewModel_Factory create(
      Provider<KingsCoffeeRepository> kingsCoffeeRepositoryProvider,
      Provider<Context> applicationContextProvider) {
    return new KingsCoffeeRedeemPointsViewModel_Factory(kingsCoffeeRepositoryProvider, applicationContextProvider);
  }

  /**
   * Argument order must match the view model constructor: repository first, then context.
   */
  public static KingsCoffeeRedeemPointsViewModel newInstance(
      KingsCoffeeRepository kingsCoffeeRepository, Context applicationContext) {
    return new KingsCoffeeRedeemPointsViewModel(kingsCoffeeRepository, applicationContext);
  }
}
