/*
 * Builds CarTypeSelectorViewModel objects for Dagger from a SavedStateHandle, a ProfileRepository
 * and an application Context. The three providers are stored at construction. Each get() reads all
 * three and hands the values, in constructor order, to newInstance. Code that holds javax.inject
 * providers goes through the first create overload, which adapts them. Code that already has
 * dagger.internal providers uses the second overload.
 */
package com.quarevio.app.ui.profile;

import android.content.Context;

import androidx.lifecycle.SavedStateHandle;

import com.quarevio.app.domain.profile.ProfileRepository;

import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.Providers;

public final class CarTypeSelectorViewModel_Factory implements Factory<CarTypeSelectorViewModel> {
  private final Provider<SavedStateHandle> savedStateHandleProvider;

  private final Provider<ProfileRepository> profileRepositoryProvider;

  private final Provider<Context> applicationContextProvider;

  public CarTypeSelectorViewModel_Factory(Provider<SavedStateHandle> savedStateHandleProvider,
      Provider<ProfileRepository> profileRepositoryProvider,
      Provider<Context> applicationContextProvider) {
    this.savedStateHandleProvider = savedStateHandleProvider;
    this.profileRepositoryProvider = profileRepositoryProvider;
    this.applicationContextProvider = applicationContextProvider;
  }

  @Override
  public CarTypeSelectorViewModel get() {
    // Every call asks each provider again, so the view model gets whatever instance the provider's
    // scope yields at that moment.
    return newInstance(savedStateHandleProvider.get(), profileRepositoryProvider.get(), applicationContextProvider.get());
  }

  public static CarTypeSelectorViewModel_Factory create(
      javax.inject.Provider<SavedStateHandle> savedStateHandleProvider,
      javax.inject.Provider<ProfileRepository> profileRepositoryProvider,
      javax.inject.Provider<Context> applicationContextProvider) {
    // Providers.asDaggerProvider adapts each argument so that the constructor only ever sees
    // dagger.internal providers.
    return new CarTypeSelectorViewModel_Factory(Providers.asDaggerProvider(savedStateHandleProvider), Providers.asDaggerProvider(profileRepositoryProvider), Providers.asDaggerProvider(applicationContextProvider));
  }

  public static CarTypeSelectorViewModel_Factory create(
      Provider<SavedStateHandle> savedStateHandleProvider,
      Provider<ProfileRepository> profileRepositoryProvider,
      Provider<Context> applicationContextProvider) {
    return new CarTypeSelectorViewModel_Factory(savedStateHandleProvider, profileRepositoryProvider, applicationContextProvider);
  }

  public static CarTypeSelectorViewModel newInstance(SavedStateHandle savedStateHandle,
      ProfileRepository profileRepository, Context applicationContext) {
    // Usable without providers when the caller already holds all three dependencies.
    return new CarTypeSelectorViewModel(savedStateHandle, profileRepository, applicationContext);
  }
}
