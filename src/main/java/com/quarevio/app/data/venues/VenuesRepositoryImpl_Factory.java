/*
 * Builds a VenuesRepositoryImpl from four providers: the API, the venue DAO, the preferences and
 * the response handler. Either create overload returns a factory, and javax.inject providers are
 * wrapped as Dagger providers when needed. get() resolves each provider and hands the values to
 * newInstance, which calls the constructor directly. The factory stores only providers and keeps
 * no instance, so every get() asks each provider again. Any sharing of instances therefore depends
 * on how those providers are scoped.
 */
package com.quarevio.app.data.venues;

import com.quarevio.app.core.network.api.ResponseHandler;
import com.quarevio.app.core.utils.preferences.QuarevioPreferences;
import com.quarevio.app.data.local.dao.VenueDao;
import com.quarevio.app.data.network.QuarevioApi;

import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.Providers;

public final class VenuesRepositoryImpl_Factory implements Factory<VenuesRepositoryImpl> {
  private final Provider<QuarevioApi> quarevioApiProvider;

  private final Provider<VenueDao> venueDaoProvider;

  private final Provider<QuarevioPreferences> quarevioPreferencesProvider;

  private final Provider<ResponseHandler> responseHandlerProvider;

  public VenuesRepositoryImpl_Factory(Provider<QuarevioApi> quarevioApiProvider,
      Provider<VenueDao> venueDaoProvider, Provider<QuarevioPreferences> quarevioPreferencesProvider,
      Provider<ResponseHandler> responseHandlerProvider) {
    this.quarevioApiProvider = quarevioApiProvider;
    this.venueDaoProvider = venueDaoProvider;
    this.quarevioPreferencesProvider = quarevioPreferencesProvider;
    this.responseHandlerProvider = responseHandlerProvider;
  }

  @Override
  public VenuesRepositoryImpl get() {
    // Providers are resolved in constructor-argument order on each call; if one throws, the
    // exception propagates and no repository is built.
    return newInstance(quarevioApiProvider.get(), venueDaoProvider.get(), quarevioPreferencesProvider.get(), responseHandlerProvider.get());
  }

  public static VenuesRepositoryImpl_Factory create(
      javax.inject.Provider<QuarevioApi> quarevioApiProvider,
      javax.inject.Provider<VenueDao> venueDaoProvider,
      javax.inject.Provider<QuarevioPreferences> quarevioPreferencesProvider,
      javax.inject.Provider<ResponseHandler> responseHandlerProvider) {
    // Providers.asDaggerProvider wraps each javax.inject provider, so both overloads end up
    // storing the same field type.
    return new VenuesRepositoryImpl_Factory(Providers.asDaggerProvider(quarevioApiProvider), Providers.asDaggerProvider(venueDaoProvider), Providers.asDaggerProvider(quarevioPreferencesProvider), Providers.asDaggerProvider(responseHandlerProvider));
  }

  public static VenuesRepositoryImpl_Factory create(Provider<QuarevioApi> quarevioApiProvider,
      Provider<VenueDao> venueDaoProvider, Provider<QuarevioPreferences> quarevioPreferencesProvider,
      Provider<ResponseHandler> responseHandlerProvider) {
    return new VenuesRepositoryImpl_Factory(quarevioApiProvider, venueDaoProvider, quarevioPreferencesProvider, responseHandlerProvider);
  }

  /**
   * Takes ready instances rather than providers, so it can build a repository without going
   * through a factory object.
   */
  public static VenuesRepositoryImpl newInstance(QuarevioApi quarevioApi, VenueDao venueDao,
      QuarevioPreferences quarevioPreferences, ResponseHandler responseHandler) {
    return new VenuesRepositoryImpl(quarevioApi, venueDao, quarevioPreferences, responseHandler);
  }
}
