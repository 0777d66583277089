/*
 * Fills three fields of an already constructed FirebaseMessageService with a QuarevioPreferences,
 * a HomeRepository and a PowerManager. injectMembers reads each provider once, in that order, and
 * hands each value to a static setter that writes the field directly, so those fields must be
 * reachable from this package. The static setters can also be called one by one when only a single
 * field needs setting.
 */
package com.quarevio.app.core.services;

import android.os.PowerManager;

import com.quarevio.app.core.utils.preferences.QuarevioPreferences;
import com.quarevio.app.domain.home.HomeRepository;

import dagger.MembersInjector;
import dagger.internal.Provider;
import dagger.internal.Providers;

public final class FirebaseMessageService_MembersInjector implements MembersInjector<FirebaseMessageService> {
  private final Provider<QuarevioPreferences> quarevioPreferencesProvider;

  private final Provider<HomeRepository> homeRepositoryProvider;

  private final Provider<PowerManager> powerManagerProvider;

  public FirebaseMessageService_MembersInjector(
      Provider<QuarevioPreferences> quarevioPreferencesProvider,
      Provider<HomeRepository> homeRepositoryProvider,
      Provider<PowerManager> powerManagerProvider) {
    this.quarevioPreferencesProvider = quarevioPreferencesProvider;
    this.homeRepositoryProvider = homeRepositoryProvider;
    this.powerManagerProvider = powerManagerProvider;
  }

  /**
   * This overload keeps dagger.internal providers as they are; the next one first wraps
   * javax.inject providers with Providers.asDaggerProvider.
   */
  public static MembersInjector<FirebaseMessageService> create(
      Provider<QuarevioPreferences> quarevioPreferencesProvider,
      Provider<HomeRepository> homeRepositoryProvider,
      Provider<PowerManager> powerManagerProvider) {
    return new FirebaseMessageService_MembersInjector(quarevioPreferencesProvider, homeRepositoryProvider, powerManagerProvider);
  }

  public static MembersInjector<FirebaseMessageService> create(
      javax.inject.Provider<QuarevioPreferences> quarevioPreferencesProvider,
      javax.inject.Provider<HomeRepository> homeRepositoryProvider,
      javax.inject.Provider<PowerManager> powerManagerProvider) {
    return new FirebaseMessageService_MembersInjector(Providers.asDaggerProvider(quarevioPreferencesProvider),
        Providers.asDaggerProvider(homeRepositoryProvider), Providers.asDaggerProvider(powerManagerProvider));
  }

  @Override
  public void injectMembers(FirebaseMessageService instance) {
    injectQuarevioPreferences(instance, quarevioPreferencesProvider.get());
    injectHomeRepository(instance, homeRepositoryProvider.get());
    injectPowerManager(instance, powerManagerProvider.get());
  }

  public static void injectQuarevioPreferences(FirebaseMessageService instance,
      QuarevioPreferences quarevioPreferences) {
    // Each setter assigns the given reference as is, with no checks, so later reads in the service
    // see exactly this object.
    instance.quarevioPreferences = quarevioPreferences;
  }

  public static void injectHomeRepository(FirebaseMessageService instance,
      HomeRepository homeRepository) {
    instance.homeRepository = homeRepository;
  }

  public static void injectPowerManager(FirebaseMessageService instance,
      PowerManager powerManager) {
    instance.powerManager = powerManager;
  }
}
