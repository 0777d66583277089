/*
 * Builds ProfileImageViewModel objects for Dagger from four dependencies: a SavedStateHandle, a
 * ProfileRepository, a HomeRepository and an application Context. The constructor stores one
 * provider for each dependency. get() reads all four providers and passes the values, in
 * constructor order, through newInstance. Callers with javax.inject providers use the first create
 * overload, which wraps them. Callers with dagger.internal providers use the second overload.
 * Adding or reordering a view model constructor parameter means changing the fields, both create
 * overloads, get() and newInstance together.
 */
package com.quarevio.app.ui.profile;

import android.content.Context;

import androidx.lifecycle.SavedStateHandle;

import com.quarevio.app.domain.home.HomeRepository;
import com.quarevio.app.domain.profile.ProfileRepository;

import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.Providers;

public final class ProfileImageViewModel_Factory implements Factory<ProfileImageViewModel> {
  private final Provider<SavedStateHandle> savedStateHandleProvider;

  private final Provider<ProfileRepository> profileRepositoryProvider;

  /**
   * This extra dependency is what sets this factory apart from the two car selector factories.
   */
  private final Provider<HomeRepository> homeRepositoryProvider;

  private final Provider<Context> applicationContextProvider;

  public ProfileImageViewModel_Factory(Provider<SavedStateHandle> savedStateHandleProvider,
      Provider<ProfileRepository> profileRepositoryProvider,
      Provider<HomeRepository> homeRepositoryProvider,
      Provider<Context> applicationContextProvider) {
    this.savedStateHandleProvider = savedStateHandleProvider;
    this.profileRepositoryProvider = profileRepositoryProvider;
    this.homeRepositoryProvider = homeRepositoryProvider;
    this.applicationContextProvider = applicationContextProvider;
  }

  @Override
  public ProfileImageViewModel get() {
    // The argument order must match newInstance exactly. The two repository parameters have
    // different types, so swapping them would fail to compile rather than pass the wrong
    // repository silently.
    return newInstance(savedStateHandleProvider.get(), profileRepositoryProvider.get(), homeRepositoryProvider.get(), applicationContextProvider.get());
  }

  public static ProfileImageViewModel_Factory create(
      javax.inject.Provider<SavedStateHandle> savedStateHandleProvider,
      javax.inject.Provider<ProfileRepository> profileRepositoryProvider,
      javax.inject.Provider<HomeRepository> homeRepositoryProvider,
      javax.inject.Provider<Context> applicationContextProvider) {
    // The four arguments are wrapped one by one, so the field types match the dagger.internal
    // constructor.
    return new ProfileImageViewModel_Factory(Providers.asDaggerProvider(savedStateHandleProvider), Providers.asDaggerProvider(profileRepositoryProvider), Providers.asDaggerProvider(homeRepositoryProvider), Providers.asDaggerProvider(applicationContextProvider));
  }

  public static ProfileImageViewModel_Factory create(
      Provider<SavedStateHandle> savedStateHandleProvider,
      Provider<ProfileRepository> profileRepositoryProvider,
      Provider<HomeRepository> homeRepositoryProvider,
      Provider<Context> applicationContextProvider) {
    return new ProfileImageViewModel_Factory(savedStateHandleProvider, profileRepositoryProvider, homeRepositoryProvider, applicationContextProvider);
  }

  /**
   * Static entry point that builds the view model from values the caller already has.
   */
  public static ProfileImageViewModel newInstance(SavedStateHandle savedStateHandle,
      ProfileRepository profileRepository, HomeRepository homeRepository,
      Context applicationContext) {
    return new ProfileImageViewModel(savedStateHandle, profileRepository, homeRepository, applicationContext);
  }
}
