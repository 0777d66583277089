/*
 * Builds NotificationWorker instances whose Context and WorkerParameters arrive at call time while
 * the HomeRepository comes from Dagger. It does not implement Factory, because get() needs two
 * runtime arguments that a plain provider cannot supply.
 */
package com.quarevio.app.core.workers;

import android.content.Context;

import androidx.work.WorkerParameters;

import com.quarevio.app.domain.home.HomeRepository;

import dagger.internal.Provider;
import dagger.internal.Providers;

public final class NotificationWorker_Factory {
  private final Provider<HomeRepository> homeRepositoryProvider;

  public NotificationWorker_Factory(Provider<HomeRepository> homeRepositoryProvider) {
    this.homeRepositoryProvider = homeRepositoryProvider;
  }

  public NotificationWorker get(Context appContext, WorkerParameters workerParams) {
    // The HomeRepository is fetched from the provider on every call; whether it is the same object
    // each time depends on that binding's scope.
    return newInstance(appContext, workerParams, homeRepositoryProvider.get());
  }

  public static NotificationWorker_Factory create(
      javax.inject.Provider<HomeRepository> homeRepositoryProvider) {
    return new NotificationWorker_Factory(Providers.asDaggerProvider(homeRepositoryProvider));
  }

  public static NotificationWorker_Factory create(
      Provider<HomeRepository> homeRepositoryProvider) {
    return new NotificationWorker_Factory(homeRepositoryProvider);
  }

  public static NotificationWorker newInstance(Context appContext, WorkerParameters workerParams,
      HomeRepository homeRepository) {
    return new NotificationWorker(appContext, workerParams, homeRepository);
  }
}
