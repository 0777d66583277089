/*
 * Builds ArticleViewModel instances for Dagger. A create method builds the factory from four
 * providers, get() asks each provider for a value, and newInstance passes those values to the
 * ArticleViewModel constructor. One create overload wraps javax.inject providers first; the other
 * stores dagger.internal providers as given.
 */
package com.quarevio.app.ui.menu_nav;

import android.content.Context;

import androidx.lifecycle.SavedStateHandle;

import com.quarevio.app.domain.menu.MenuRepository;
import com.quarevio.app.domain.menu_nav.MenuNavRepository;

import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.Providers;

public final class ArticleViewModel_Factory implements Factory<ArticleViewModel> {
  /**
   * Each provider field is final and set once by the constructor. The factory keeps no other
   * state, so one instance can serve any number of get() calls.
   */
  private final Provider<MenuRepository> menuRepositoryProvider;

  private final Provider<MenuNavRepository> menuNavRepositoryProvider;

  private final Provider<SavedStateHandle> savedStateHandleProvider;

  private final Provider<Context> applicationContextProvider;

  public ArticleViewModel_Factory(Provider<MenuRepository> menuRepositoryProvider,
      Provider<MenuNavRepository> menuNavRepositoryProvider,
      Provider<SavedStateHandle> savedStateHandleProvider,
      Provider<Context> applicationContextProvider) {
    // Only stores the providers and calls none of them, so no dependency is resolved until get()
    // runs.
    this.menuRepositoryProvider = menuRepositoryProvider;
    this.menuNavRepositoryProvider = menuNavRepositoryProvider;
    this.savedStateHandleProvider = savedStateHandleProvider;
    this.applicationContextProvider = applicationContextProvider;
  }

  @Override
  public ArticleViewModel get() {
    // Every call asks all four providers again and returns a new ArticleViewModel. The values go
    // in the order the constructor takes them: menu repository, menu nav repository,
    // SavedStateHandle, then Context.
    return newInstance(menuRepositoryProvider.get(), menuNavRepositoryProvider.get(), savedStateHandleProvider.get(), applicationContextProvider.get());
  }

  public static ArticleViewModel_Factory create(
      javax.inject.Provider<MenuRepository> menuRepositoryProvider,
      javax.inject.Provider<MenuNavRepository> menuNavRepositoryProvider,
      javax.inject.Provider<SavedStateHandle> savedStateHandleProvider,
      javax.inject.Provider<Context> applicationContextProvider) {
    // Providers.asDaggerProvider adapts each javax.inject.Provider to the dagger.internal.Provider
    // type the constructor needs.
    return new ArticleViewModel_Factory(Providers.asDaggerProvider(menuRepositoryProvider), Providers.asDaggerProvider(menuNavRepositoryProvider), Providers.asDaggerProvider(savedStateHandleProvider), Providers.asDaggerProvider(applicationContextProvider));
  }

  public static ArticleViewModel_Factory create(Provider<MenuRepository> menuRepositoryProvider,
      Provider<MenuNavRepository> menuNavRepositoryProvider,
      Provider<SavedStateHandle> savedStateHandleProvider,
      Provider<Context> applicationContextProvider) {
    // Providers that are already dagger.internal.Provider go straight to the constructor without
    // being wrapped.
    return new ArticleViewModel_Factory(menuRepositoryProvider, menuNavRepositoryProvider, savedStateHandleProvider, applicationContextProvider);
  }

  /**
   * It is static and needs no providers, so code that already holds the four values can build the
   * ViewModel directly.
   */
  public static ArticleViewModel newInstance(MenuRepository menuRepository,
      MenuNavRepository menuNavRepository, SavedStateHandle savedStateHandle,
      Context applicationContext) {
    return new ArticleViewModel(menuRepository, menuNavRepository, savedStateHandle, applicationContext);
  }
}
