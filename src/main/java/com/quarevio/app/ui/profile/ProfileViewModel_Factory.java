/*
 * Creates ProfileViewModel objects for Dagger by combining four providers: a SavedStateHandle, a
 * ProfileRepository, an application Context and QuarevioPreferences. The providers are fixed at
 * construction. get() draws one value from each provider and forwards them, in constructor order,
 * to newInstance. The first create overload adapts javax.inject providers with
 * Providers.asDaggerProvider. The second overload passes dagger.internal providers straight
 * through.
 */
package com.quarevio.app.ui.profile;

import android.content.Context;

import androidx.lifecycle.SavedStateHandle;

import com.quarevio.app.core.utils.preferences.QuarevioPreferences;
import com.quarevio.app.domain.profile.ProfileRepository;

import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.Providers;

/**
 * Dagger factory for ProfileViewModel, the only one here that also takes QuarevioPreferences.
 * Every get() builds a new view model, and this class keeps no instance of its own.
 */
public final class ProfileViewModel_Factory implements Factory<ProfileViewModel> {
  private final Provider<SavedStateHandle> savedStateHandleProvider;

  private final Provider<ProfileRepository> profileRepositoryProvider;

  private final Provider<Context> applicationContextProvider;

  /**
   * Stored last to match the view model's constructor, where the preferences follow the Context.
   */
  private final Provider<QuarevioPreferences> quarevioPreferencesProvider;

  public ProfileViewModel_Factory(Provider<SavedStateHandle> savedStateHandleProvider,
      Provider<ProfileRepository> profileRepositoryProvider,
      Provider<Context> applicationContextProvider,
      Provider<QuarevioPreferences> quarevioPreferencesProvider) {
    this.savedStateHandleProvider = savedStateHandleProvider;
    this.profileRepositoryProvider = profileRepositoryProvider;
    this.applicationContextProvider = applicationContextProvider;
    this.quarevioPreferencesProvider = quarevioPreferencesProvider;
  }

  @Override
  public ProfileViewModel get() {
    // The provider calls happen on each invocation, so the preferences object received depends on
    // that provider's scope. The argument order here must follow newInstance's parameter order.
    return newInstance(savedStateHandleProvider.get(), profileRepositoryProvider.get(), applicationContextProvider.get(), quarevioPreferencesProvider.get());
  }

  public static ProfileViewModel_Factory create(
      javax.inject.Provider<SavedStateHandle> savedStateHandleProvider,
      javax.inject.Provider<ProfileRepository> profileRepositoryProvider,
      javax.inject.Provider<Context> applicationContextProvider,
      javax.inject.Provider<QuarevioPreferences> quarevioPreferencesProvider) {
    // Each javax.inject provider is wrapped before construction, leaving the stored fields all of
    // the dagger.internal type.
    return new ProfileViewModel_Factory(Providers.asDaggerProvider(savedStateHandleProvider), Providers.asDaggerProvider(profileRepositoryProvider), Providers.asDaggerProvider(applicationContextProvider), Providers.asDaggerProvider(quarevioPreferencesProvider));
  }

  public static ProfileViewModel_Factory create(
      Provider<SavedStateHandle> savedStateHandleProvider,
      Provider<ProfileRepository> profileRepositoryProvider,
      Provider<Context> applicationContextProvider,
      Provider<QuarevioPreferences> quarevioPreferencesProvider) {
    return new ProfileViewModel_Factory(savedStateHandleProvider, profileRepositoryProvider, applicationContextProvider, quarevioPreferencesProvider);
  }

  /**
   * Builds the view model directly from values already in hand, with no provider lookups.
   */
  public static ProfileViewModel newInstance(SavedStateHandle savedStateHandle,
      ProfileRepository profileRepository, Context applicationContext,
      QuarevioPreferences quarevioPreferences) {
    return new ProfileViewModel(savedStateHandle, profileRepository, applicationContext, quarevioPreferences);
  }
}
