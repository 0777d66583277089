/*
 * Produces NotificationViewModel instances from a HomeRepository and an application context, both
 * held as providers and resolved only inside get(). get() hands the resolved values to
 * newInstance, which calls the constructor. The create overloads build the factory from either
 * kind of provider.
 */
package com.quarevio.app.ui.home_nav;

import android.content.Context;

import com.quarevio.app.domain.home.HomeRepository;

import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.Providers;

public final class NotificationViewModel_Factory implements Factory<NotificationViewModel> {
  private final Provider<HomeRepository> homeRepositoryProvider;

  private final Provider<Context> applicationContextProvider;

  public NotificationViewModel_Factory(Provider<HomeRepository> homeRepositoryProvider,
      Provider<Context> applicationContextProvider) {
    this.homeRepositoryProvider = homeRepositoryProvider;
    this.applicationContextProvider = applicationContextProvider;
  }

  /**
   * No instance is kept: each call queries the repository provider and then the context provider,
   * and constructs a new view model.
   */
  @Override
  public NotificationViewModel get() {
    return newInstance(homeRepositoryProvider.get(), applicationContextProvider.get());
  }

  /**
   * The javax.inject providers are adapted with Providers.asDaggerProvider so that they fit the
   * fields.
   */
  public static NotificationViewModel_Factory create(
      javax.inject.Provider<HomeRepository> homeRepositoryProvider,
      javax.inject.Provider<Context> applicationContextProvider) {
    return new NotificationViewModel_Factory(Providers.asDaggerProvider(homeRepositoryProvider), Providers.asDaggerProvider(applicationContextProvider));
  }

  public static NotificationViewModel_Factory create(
      Provider<HomeRepository> homeRepositoryProvider,
      Provider<Context> applicationContextProvider) {
    return new NotificationViewModel_Factory(homeRepositoryProvider, applicationContextProvider);
  }

  public static NotificationViewModel newInstance(HomeRepository homeRepository,
      Context applicationContext) {
    return new NotificationViewModel(homeRepository, applicationContext);
  }
}
