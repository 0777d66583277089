/*
 * Creates NotificationDetailsViewModel objects from a SavedStateHandle and an application context,
 * supplied by providers stored at construction. get() resolves both and forwards them to
 * newInstance, the only caller of the constructor. Both create overloads build the same factory,
 * one from each provider type.
 */
package com.quarevio.app.ui.home_nav;

import android.content.Context;

import androidx.lifecycle.SavedStateHandle;

import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.Providers;

public final class NotificationDetailsViewModel_Factory implements Factory<NotificationDetailsViewModel> {
  private final Provider<SavedStateHandle> savedStateHandleProvider;

  private final Provider<Context> applicationContextProvider;

  public NotificationDetailsViewModel_Factory(
      Provider<SavedStateHandle> savedStateHandleProvider,
      Provider<Context> applicationContextProvider) {
    this.savedStateHandleProvider = savedStateHandleProvider;
    this.applicationContextProvider = applicationContextProvider;
  }

  /**
   * Returns a new view model on each call, fetching the handle before the context.
   */
  @Override
  public NotificationDetailsViewModel get() {
    return newInstance(savedStateHandleProvider.get(), applicationContextProvider.get());
  }

  /**
   * Adapts both javax.inject providers with Providers.asDaggerProvider before storing them.
   */
  public static NotificationDetailsViewModel_Factory create(
      javax.inject.Provider<SavedStateHandle> savedStateHandleProvider,
      javax.inject.Provider<Context> applicationContextProvider) {
    return new NotificationDetailsViewModel_Factory(Providers.asDaggerProvider(savedStateHandleProvider), Providers.asDaggerProvider(applicationContextProvider));
  }

  public static NotificationDetailsViewModel_Factory create(
      Provider<SavedStateHandle> savedStateHandleProvider,
      Provider<Context> applicationContextProvider) {
    return new NotificationDetailsViewModel_Factory(savedStateHandleProvider, applicationContextProvider);
  }

  /**
   * Lets a caller that already has a handle and a context build the view model without providers.
   */
  public static NotificationDetailsViewModel newInstance(SavedStateHandle savedStateHandle,
      Context applicationContext) {
    return new NotificationDetailsViewModel(savedStateHandle, applicationContext);
  }
}
