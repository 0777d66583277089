/*
 * Builds ChooseVenueViewModel instances from preferences, a menu navigation repository and an
 * application context, each taken from a stored provider when get() runs. Construction goes
 * through newInstance, which serves both get() and any caller that already holds the values. The
 * two create overloads differ only in whether the providers are first adapted with
 * Providers.asDaggerProvider.
 */
package com.quarevio.app.ui.home_nav;

import android.content.Context;

import com.quarevio.app.core.utils.preferences.QuarevioPreferences;
import com.quarevio.app.domain.menu_nav.MenuNavRepository;

import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.Providers;

public final class ChooseVenueViewModel_Factory implements Factory<ChooseVenueViewModel> {
  private final Provider<QuarevioPreferences> quarevioPreferencesProvider;

  private final Provider<MenuNavRepository> menuNavRepositoryProvider;

  private final Provider<Context> applicationContextProvider;

  public ChooseVenueViewModel_Factory(Provider<QuarevioPreferences> quarevioPreferencesProvider,
      Provider<MenuNavRepository> menuNavRepositoryProvider,
      Provider<Context> applicationContextProvider) {
    this.quarevioPreferencesProvider = quarevioPreferencesProvider;
    this.menuNavRepositoryProvider = menuNavRepositoryProvider;
    this.applicationContextProvider = applicationContextProvider;
  }

  /**
   * Nothing is cached: each call queries the three providers again, in argument order, and returns
   * a new view model.
   */
  @Override
  public ChooseVenueViewModel get() {
    return newInstance(quarevioPreferencesProvider.get(), menuNavRepositoryProvider.get(), applicationContextProvider.get());
  }

  /**
   * Wraps each javax.inject provider so the fields can hold the dagger.internal Provider type that
   * the constructor expects.
   */
  public static ChooseVenueViewModel_Factory create(
      javax.inject.Provider<QuarevioPreferences> quarevioPreferencesProvider,
      javax.inject.Provider<MenuNavRepository> menuNavRepositoryProvider,
      javax.inject.Provider<Context> applicationContextProvider) {
    return new ChooseVenueViewModel_Factory(Providers.asDaggerProvider(quarevioPreferencesProvider), Providers.asDaggerProvider(menuNavRepositoryProvider), Providers.asDaggerProvider(applicationContextProvider));
  }

  public static ChooseVenueViewModel_Factory create(
      Provider<QuarevioPreferences> quarevioPreferencesProvider,
      Provider<MenuNavRepository> menuNavRepositoryProvider,
      Provider<Context> applicationContextProvider) {
    return new ChooseVenueViewModel_Factory(quarevioPreferencesProvider, menuNavRepositoryProvider, applicationContextProvider);
  }

  /**
   * Parameter order mirrors the view model constructor, with preferences first and the context
   * last.
   */
  public static ChooseVenueViewModel newInstance(QuarevioPreferences quarevioPreferences,
      MenuNavRepository menuNavRepository, Context applicationContext) {
    return new ChooseVenueViewModel(quarevioPreferences, menuNavRepository, applicationContext);
  }
}
