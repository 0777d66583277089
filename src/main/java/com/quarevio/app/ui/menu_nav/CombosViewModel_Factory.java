/*
 * Creates CombosViewModel objects for Dagger from three providers: a SavedStateHandle, a
 * MenuNavRepository and an application Context. Each get() asks every provider for a value and
 * hands the three, in constructor order, to newInstance. The two create overloads take
 * javax.inject or Dagger providers, wrapping the former so the fields hold a single provider type.
 */
package com.quarevio.app.ui.menu_nav;

import android.content.Context;

import androidx.lifecycle.SavedStateHandle;

import com.quarevio.app.domain.menu_nav.MenuNavRepository;

import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.Providers;

public final class CombosViewModel_Factory implements Factory<CombosViewModel> {
  private final Provider<SavedStateHandle> savedStateHandleProvider;

  private final Provider<MenuNavRepository> menuNavRepositoryProvider;

  private final Provider<Context> applicationContextProvider;

  public CombosViewModel_Factory(Provider<SavedStateHandle> savedStateHandleProvider,
      Provider<MenuNavRepository> menuNavRepositoryProvider,
      Provider<Context> applicationContextProvider) {
    this.savedStateHandleProvider = savedStateHandleProvider;
    this.menuNavRepositoryProvider = menuNavRepositoryProvider;
    this.applicationContextProvider = applicationContextProvider;
  }

  /**
   * Every call resolves the providers again and builds a new view model; sharing of the
   * dependencies depends on the providers' scoping.
   */
  @Override
  public CombosViewModel get() {
    return newInstance(savedStateHandleProvider.get(), menuNavRepositoryProvider.get(), applicationContextProvider.get());
  }

  /**
   * Adapter path for javax.inject.Provider arguments.
   */
  public static CombosViewModel_Factory create(
      javax.inject.Provider<SavedStateHandle> savedStateHandleProvider,
      javax.inject.Provider<MenuNavRepository> menuNavRepositoryProvider,
      javax.inject.Provider<Context> applicationContextProvider) {
    return new CombosViewModel_Factory(Providers.asDaggerProvider(savedStateHandleProvider), Providers.asDaggerProvider(menuNavRepositoryProvider), Providers.asDaggerProvider(applicationContextProvider));
  }

  public static CombosViewModel_Factory create(
      Provider<SavedStateHandle> savedStateHandleProvider,
      Provider<MenuNavRepository> menuNavRepositoryProvider,
      Provider<Context> applicationContextProvider) {
    return new CombosViewModel_Factory(savedStateHandleProvider, menuNavRepositoryProvider, applicationContextProvider);
  }

  /**
   * Builds the view model from dependencies the caller has already resolved.
   */
  public static CombosViewModel newInstance(SavedStateHandle savedStateHandle,
      MenuNavRepository menuNavRepository, Context applicationContext) {
    return new CombosViewModel(savedStateHandle, menuNavRepository, applicationContext);
  }
}
