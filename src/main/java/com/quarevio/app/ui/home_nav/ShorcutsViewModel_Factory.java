/*
 * Builds a ShorcutsViewModel from a HomeRepository and an application Context, each fetched from
 * its provider at the moment get() runs. The two create overloads produce the same factory; the
 * first adapts javax.inject providers before storing them. newInstance performs the construction
 * that get() delegates to.
 */
package com.quarevio.app.ui.home_nav;

import android.content.Context;

import com.quarevio.app.domain.home.HomeRepository;

import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.Providers;

public final class ShorcutsViewModel_Factory implements Factory<ShorcutsViewModel> {
  private final Provider<HomeRepository> homeRepositoryProvider;

  private final Provider<Context> applicationContextProvider;

  public ShorcutsViewModel_Factory(Provider<HomeRepository> homeRepositoryProvider,
      Provider<Context> applicationContextProvider) {
    this.homeRepositoryProvider = homeRepositoryProvider;
    this.applicationContextProvider = applicationContextProvider;
  }

  @Override
  public ShorcutsViewModel get() {
    // Each call queries both providers again and returns a new view model; nothing is cached here.
    return newInstance(homeRepositoryProvider.get(), applicationContextProvider.get());
  }

  public static ShorcutsViewModel_Factory create(
      javax.inject.Provider<HomeRepository> homeRepositoryProvider,
      javax.inject.Provider<Context> applicationContextProvider) {
    // Wraps the javax.inject providers so the fields always hold the Dagger provider type.
    return new ShorcutsViewModel_Factory(Providers.asDaggerProvider(homeRepositoryProvider), Providers.asDaggerProvider(applicationContextProvider));
  }

  public static ShorcutsViewModel_Factory create(
      Provider<HomeRepository> homeRepositoryProvider,
      Provider<Context> applicationContextProvider) {
    return new ShorcutsViewModel_Factory(homeRepositoryProvider, applicationContextProvider);
  }

  public static ShorcutsViewModel newInstance(HomeRepository homeRepository,
      Context applicationContext) {
    return new ShorcutsViewModel(homeRepository, applicationContext);
  }
}
