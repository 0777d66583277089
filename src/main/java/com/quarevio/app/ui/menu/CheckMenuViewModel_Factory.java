/*
 * Builds CheckMenuViewModel instances for Dagger from a MenuRepository provider and an application
 * Context provider. Unlike the other menu view models, it takes no SavedStateHandle. get() draws
 * one value from each stored provider and passes them to newInstance in repository, context order.
 * The create overloads take javax.inject or dagger.internal providers.
 */
package com.quarevio.app.ui.menu;

import android.content.Context;

import com.quarevio.app.domain.menu.MenuRepository;

import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.Providers;

public final class CheckMenuViewModel_Factory implements Factory<CheckMenuViewModel> {
  private final Provider<MenuRepository> menuRepositoryProvider;

  private final Provider<Context> applicationContextProvider;

  public CheckMenuViewModel_Factory(Provider<MenuRepository> menuRepositoryProvider,
      Provider<Context> applicationContextProvider) {
    this.menuRepositoryProvider = menuRepositoryProvider;
    this.applicationContextProvider = applicationContextProvider;
  }

  /**
   * Each call constructs a new view model; any reuse of the repository or context is decided by
   * the providers.
   */
  @Override
  public CheckMenuViewModel get() {
    return newInstance(menuRepositoryProvider.get(), applicationContextProvider.get());
  }

  /**
   * Wraps both javax.inject providers with Providers.asDaggerProvider to match the stored field
   * types.
   */
  public static CheckMenuViewModel_Factory create(
      javax.inject.Provider<MenuRepository> menuRepositoryProvider,
      javax.inject.Provider<Context> applicationContextProvider) {
    return new CheckMenuViewModel_Factory(Providers.asDaggerProvider(menuRepositoryProvider), Providers.asDaggerProvider(applicationContextProvider));
  }

  public static CheckMenuViewModel_Factory create(Provider<MenuRepository> menuRepositoryProvider,
      Provider<Context> applicationContextProvider) {
    return new CheckMenuViewModel_Factory(menuRepositoryProvider, applicationContextProvider);
  }

  public static CheckMenuViewModel newInstance(MenuRepository menuRepository,
      Context applicationContext) {
    return new CheckMenuViewModel(menuRepository, applicationContext);
  }
}
