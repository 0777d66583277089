/*
 * Builds a SurveyViewModel from a HomeRepository, an application Context and a SavedStateHandle,
 * pulling each from its provider only when get() is called. Both create overloads yield the same
 * factory, and the first adapts javax.inject providers. newInstance does the construction that
 * get() hands off to.
 */
package com.quarevio.app.ui.home_nav;

import android.content.Context;

import androidx.lifecycle.SavedStateHandle;

import com.quarevio.app.domain.home.HomeRepository;

import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.Providers;

public final class SurveyViewModel_Factory implements Factory<SurveyViewModel> {
  private final Provider<HomeRepository> homeRepositoryProvider;

  private final Provider<Context> applicationContextProvider;

  /**
   * Queried on every get(), so each view model receives whatever handle this provider returns at
   * that moment.
   */
  private final Provider<SavedStateHandle> savedStateHandleProvider;

  public SurveyViewModel_Factory(Provider<HomeRepository> homeRepositoryProvider,
      Provider<Context> applicationContextProvider,
      Provider<SavedStateHandle> savedStateHandleProvider) {
    this.homeRepositoryProvider = homeRepositoryProvider;
    this.applicationContextProvider = applicationContextProvider;
    this.savedStateHandleProvider = savedStateHandleProvider;
  }

  @Override
  public SurveyViewModel get() {
    // Providers are read in constructor order (repository, context, handle), and a new
    // SurveyViewModel is returned on each call.
    return newInstance(homeRepositoryProvider.get(), applicationContextProvider.get(), savedStateHandleProvider.get());
  }

  public static SurveyViewModel_Factory create(
      javax.inject.Provider<HomeRepository> homeRepositoryProvider,
      javax.inject.Provider<Context> applicationContextProvider,
      javax.inject.Provider<SavedStateHandle> savedStateHandleProvider) {
    // Each javax.inject provider is wrapped before storage so the fields hold one provider type.
    return new SurveyViewModel_Factory(Providers.asDaggerProvider(homeRepositoryProvider), Providers.asDaggerProvider(applicationContextProvider), Providers.asDaggerProvider(savedStateHandleProvider));
  }

  public static SurveyViewModel_Factory create(
      Provider<HomeRepository> homeRepositoryProvider,
      Provider<Context> applicationContextProvider,
      Provider<SavedStateHandle> savedStateHandleProvider) {
    return new SurveyViewModel_Factory(homeRepositoryProvider, applicationContextProvider, savedStateHandleProvider);
  }

  public static SurveyViewModel newInstance(HomeRepository homeRepository,
      Context applicationContext, SavedStateHandle savedStateHandle) {
    return new SurveyViewModel(homeRepository, applicationContext, savedStateHandle);
  }
}
