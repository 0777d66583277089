/*
 * Builds StartSessionViewModel instances from a preferences provider and an application Context
 * provider. On each get() call, both providers are read and the results go to newInstance, which
 * calls the constructor. The create overloads accept javax.inject or Dagger providers, and the
 * javax ones are wrapped first. No instance is cached, so every get() returns a new view model.
 */
package com.quarevio.app.ui.login;

import android.content.Context;

import com.quarevio.app.core.utils.preferences.QuarevioPreferences;

import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.Providers;

public final class StartSessionViewModel_Factory implements Factory<StartSessionViewModel> {
  private final Provider<QuarevioPreferences> preferencesProvider;

  private final Provider<Context> applicationContextProvider;

  public StartSessionViewModel_Factory(Provider<QuarevioPreferences> preferencesProvider,
      Provider<Context> applicationContextProvider) {
    this.preferencesProvider = preferencesProvider;
    this.applicationContextProvider = applicationContextProvider;
  }

  @Override
  public StartSessionViewModel get() {
    // The preferences value comes first, matching the parameter order of newInstance and of the
    // constructor.
    return newInstance(preferencesProvider.get(), applicationContextProvider.get());
  }

  public static StartSessionViewModel_Factory create(
      javax.inject.Provider<QuarevioPreferences> preferencesProvider,
      javax.inject.Provider<Context> applicationContextProvider) {
    // Wrapping with Providers.asDaggerProvider lets the javax.inject overload reuse the
    // constructor that takes Dagger providers.
    return new StartSessionViewModel_Factory(Providers.asDaggerProvider(preferencesProvider), Providers.asDaggerProvider(applicationContextProvider));
  }

  public static StartSessionViewModel_Factory create(
      Provider<QuarevioPreferences> preferencesProvider,
      Provider<Context> applicationContextProvider) {
    return new StartSessionViewModel_Factory(preferencesProvider, applicationContextProvider);
  }

  public static StartSessionViewModel newInstance(QuarevioPreferences preferences,
      Context applicationContext) {
    return new StartSessionViewModel(preferences, applicationContext);
  }
}
