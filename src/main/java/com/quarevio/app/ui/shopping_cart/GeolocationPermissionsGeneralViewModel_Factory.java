/*
 * Creates GeolocationPermissionsGeneralViewModel instances from a SavedStateHandle provider and a
 * QuarevioPreferences provider. get() takes one value from each provider, in constructor order,
 * and passes them to newInstance, which runs the constructor. Callers choose a create overload by
 * provider kind, and the javax.inject overload wraps each provider first.
 */
package com.quarevio.app.ui.shopping_cart;

import androidx.lifecycle.SavedStateHandle;

import com.quarevio.app.core.utils.preferences.QuarevioPreferences;

import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.Providers;

public final class GeolocationPermissionsGeneralViewModel_Factory implements Factory<GeolocationPermissionsGeneralViewModel> {
  private final Provider<SavedStateHandle> savedStateHandleProvider;

  private final Provider<QuarevioPreferences> quarevioPreferencesProvider;

  public GeolocationPermissionsGeneralViewModel_Factory(
      Provider<SavedStateHandle> savedStateHandleProvider,
      Provider<QuarevioPreferences> quarevioPreferencesProvider) {
    this.savedStateHandleProvider = savedStateHandleProvider;
    this.quarevioPreferencesProvider = quarevioPreferencesProvider;
  }

  @Override
  public GeolocationPermissionsGeneralViewModel get() {
    // Both providers are called on every get(), and a new view model is built each time. Whether
    // the handle or the preferences object is shared depends on the providers passed in.
    return newInstance(savedStateHandleProvider.get(), quarevioPreferencesProvider.get());
  }

  public static GeolocationPermissionsGeneralViewModel_Factory create(
      javax.inject.Provider<SavedStateHandle> savedStateHandleProvider,
      javax.inject.Provider<QuarevioPreferences> quarevioPreferencesProvider) {
    return new GeolocationPermissionsGeneralViewModel_Factory(Providers.asDaggerProvider(savedStateHandleProvider), Providers.asDaggerProvider(quarevioPreferencesProvider));
  }

  public static GeolocationPermissionsGeneralViewModel_Factory create(
      Provider<SavedStateHandle> savedStateHandleProvider,
      Provider<QuarevioPreferences> quarevioPreferencesProvider) {
    return new GeolocationPermissionsGeneralViewModel_Factory(savedStateHandleProvider, quarevioPreferencesProvider);
  }

  /**
   * Takes ready instances, so a caller that already holds them can build the view model without
   * providers.
   */
  public static GeolocationPermissionsGeneralViewModel newInstance(
      SavedStateHandle savedStateHandle, QuarevioPreferences quarevioPreferences) {
    return new GeolocationPermissionsGeneralViewModel(savedStateHandle, quarevioPreferences);
  }
}
