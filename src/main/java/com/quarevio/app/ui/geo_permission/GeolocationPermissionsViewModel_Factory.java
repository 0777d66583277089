/*
 * Builds GeolocationPermissionsViewModel instances from a SavedStateHandle and
 * QuarevioPreferences, each taken from a stored provider only when get() is called. The create
 * overloads build the factory, and the javax.inject one first adapts its providers with
 * Providers.asDaggerProvider. newInstance is the single place that calls the constructor.
 */
package com.quarevio.app.ui.geo_permission;

import androidx.lifecycle.SavedStateHandle;

import com.quarevio.app.core.utils.preferences.QuarevioPreferences;

import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.Providers;

public final class GeolocationPermissionsViewModel_Factory implements Factory<GeolocationPermissionsViewModel> {
  private final Provider<SavedStateHandle> savedStateHandleProvider;

  private final Provider<QuarevioPreferences> quarevioPreferencesProvider;

  public GeolocationPermissionsViewModel_Factory(
      Provider<SavedStateHandle> savedStateHandleProvider,
      Provider<QuarevioPreferences> quarevioPreferencesProvider) {
    this.savedStateHandleProvider = savedStateHandleProvider;
    this.quarevioPreferencesProvider = quarevioPreferencesProvider;
  }

  /**
   * Every call asks both providers again and constructs a new view model, and the handle is
   * fetched before the preferences because Java evaluates arguments left to right.
   */
  @Override
  public GeolocationPermissionsViewModel get() {
    return newInstance(savedStateHandleProvider.get(), quarevioPreferencesProvider.get());
  }

  public static GeolocationPermissionsViewModel_Factory create(
      javax.inject.Provider<SavedStateHandle> savedStateHandleProvider,
      javax.inject.Provider<QuarevioPreferences> quarevioPreferencesProvider) {
    return new GeolocationPermissionsViewModel_Factory(Providers.asDaggerProvider(savedStateHandleProvider), Providers.asDaggerProvider(quarevioPreferencesProvider));
  }

  public static GeolocationPermissionsViewModel_Factory create(
      Provider<SavedStateHandle> savedStateHandleProvider,
      Provider<QuarevioPreferences> quarevioPreferencesProvider) {
    return new GeolocationPermissionsViewModel_Factory(savedStateHandleProvider, quarevioPreferencesProvider);
  }

  /**
   * Takes ready values, so a caller that already holds the handle and preferences can skip the
   * providers.
   */
  public static GeolocationPermissionsViewModel newInstance(SavedStateHandle savedStateHandle,
      QuarevioPreferences quarevioPreferences) {
    return new GeolocationPermissionsViewModel(savedStateHandle, quarevioPreferences);
  }
}
