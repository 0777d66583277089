/*
 * Builds ArticleDetailViewModel instances for Dagger from three providers: a MenuRepository, a
 * SavedStateHandle and an application Context. The constructor stores the providers. Each get()
 * call asks every provider for a value and hands the three to newInstance, which passes them to
 * the view-model constructor in that same order. The static create overloads accept either
 * javax.inject or dagger.internal providers, so callers holding either kind can build the factory.
 */
package com.quarevio.app.ui.menu;

import android.content.Context;

import androidx.lifecycle.SavedStateHandle;

import com.quarevio.app.domain.menu.MenuRepository;

import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.Providers;

public final class ArticleDetailViewModel_Factory implements Factory<ArticleDetailViewModel> {
  private final Provider<MenuRepository> menuRepositoryProvider;

  private final Provider<SavedStateHandle> savedStateHandleProvider;

  private final Provider<Context> applicationContextProvider;

  public ArticleDetailViewModel_Factory(Provider<MenuRepository> menuRepositoryProvider,
      Provider<SavedStateHandle> savedStateHandleProvider,
      Provider<Context> applicationContextProvider) {
    this.menuRepositoryProvider = menuRepositoryProvider;
    this.savedStateHandleProvider = savedStateHandleProvider;
    this.applicationContextProvider = applicationContextProvider;
  }

  /**
   * Builds a new view model on every call, since nothing is cached here; whether the repository,
   * handle or context are shared instances is up to the providers.
   */
  @Override
  public ArticleDetailViewModel get() {
    return newInstance(menuRepositoryProvider.get(), savedStateHandleProvider.get(), applicationContextProvider.get());
  }

  /**
   * Wraps each javax.inject provider with Providers.asDaggerProvider so it fits the
   * dagger.internal.Provider fields.
   */
  public static ArticleDetailViewModel_Factory create(
      javax.inject.Provider<MenuRepository> menuRepositoryProvider,
      javax.inject.Provider<SavedStateHandle> savedStateHandleProvider,
      javax.inject.Provider<Context> applicationContextProvider) {
    return new ArticleDetailViewModel_Factory(Providers.asDaggerProvider(menuRepositoryProvider), Providers.asDaggerProvider(savedStateHandleProvider), Providers.asDaggerProvider(applicationContextProvider));
  }

  public static ArticleDetailViewModel_Factory create(
      Provider<MenuRepository> menuRepositoryProvider,
      Provider<SavedStateHandle> savedStateHandleProvider,
      Provider<Context> applicationContextProvider) {
    return new ArticleDetailViewModel_Factory(menuRepositoryProvider, savedStateHandleProvider, applicationContextProvider);
  }

  public static ArticleDetailViewModel newInstance(MenuRepository menuRepository,
      SavedStateHandle savedStateHandle, Context applicationContext) {
    return new ArticleDetailViewModel(menuRepository, savedStateHandle, applicationContext);
  }
}
