/*
 * Builds SelectBirthdayViewModel objects for Dagger from a ProfileRepository and an application
 * Context. Unlike the other view model factories here, it takes no SavedStateHandle. get() reads
 * both providers and passes the values, in constructor order, to newInstance. One create overload
 * wraps javax.inject providers and the other takes dagger.internal providers as they are.
 */
package com.quarevio.app.ui.profile;

import android.content.Context;

import com.quarevio.app.domain.profile.ProfileRepository;

import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.Providers;

public final class SelectBirthdayViewModel_Factory implements Factory<SelectBirthdayViewModel> {
  private final Provider<ProfileRepository> profileRepositoryProvider;

  private final Provider<Context> applicationContextProvider;

  public SelectBirthdayViewModel_Factory(Provider<ProfileRepository> profileRepositoryProvider,
      Provider<Context> applicationContextProvider) {
    this.profileRepositoryProvider = profileRepositoryProvider;
    this.applicationContextProvider = applicationContextProvider;
  }

  @Override
  public SelectBirthdayViewModel get() {
    // Both providers are queried on every call, so the view model gets whatever instances their
    // scopes produce.
    return newInstance(profileRepositoryProvider.get(), applicationContextProvider.get());
  }

  public static SelectBirthdayViewModel_Factory create(
      javax.inject.Provider<ProfileRepository> profileRepositoryProvider,
      javax.inject.Provider<Context> applicationContextProvider) {
    // Wraps each argument so the two fields share the dagger.internal provider type.
    return new SelectBirthdayViewModel_Factory(Providers.asDaggerProvider(profileRepositoryProvider), Providers.asDaggerProvider(applicationContextProvider));
  }

  public static SelectBirthdayViewModel_Factory create(
      Provider<ProfileRepository> profileRepositoryProvider,
      Provider<Context> applicationContextProvider) {
    return new SelectBirthdayViewModel_Factory(profileRepositoryProvider, applicationContextProvider);
  }

  /**
   * Static construction path for callers that already hold both dependencies.
   */
  public static SelectBirthdayViewModel newInstance(ProfileRepository profileRepository,
      Context applicationContext) {
    return new SelectBirthdayViewModel(profileRepository, applicationContext);
  }
}
