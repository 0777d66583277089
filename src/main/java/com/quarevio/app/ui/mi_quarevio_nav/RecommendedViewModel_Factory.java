/*
 * Builds RecommendedViewModel instances for Dagger from three providers: SavedStateHandle,
 * MiQuarevioRepository and application Context. Both create overloads produce the factory and
 * differ only in the provider type they take. Every get() pulls one value from each provider and
 * passes them to newInstance, which invokes the constructor. newInstance may also be called
 * directly with ready-made arguments, bypassing the providers.
 */
package com.quarevio.app.ui.mi_quarevio_nav;

import android.content.Context;

import androidx.lifecycle.SavedStateHandle;

import com.quarevio.app.domain.mi_quarevio_nav.MiQuarevioRepository;

import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.Providers;

public final class RecommendedViewModel_Factory implements Factory<RecommendedViewModel> {
  /**
   * The providers themselves are kept, so each get() asks all three again rather than reusing
   * earlier values.
   */
  private final Provider<SavedStateHandle> savedStateHandleProvider;

  private final Provider<MiQuarevioRepository> quarevioRepositoryProvider;

  private final Provider<Context> applicationContextProvider;

  public RecommendedViewModel_Factory(Provider<SavedStateHandle> savedStateHandleProvider,
      Provider<MiQuarevioRepository> quarevioRepositoryProvider,
      Provider<Context> applicationContextProvider) {
    this.savedStateHandleProvider = savedStateHandleProvider;
    this.quarevioRepositoryProvider = quarevioRepositoryProvider;
    this.applicationContextProvider = applicationContextProvider;
  }

  @Override
  public RecommendedViewModel get() {
    // Values are taken in constructor parameter order, and each call creates a new ViewModel,
    // since newInstance always calls the constructor.
    return newInstance(savedStateHandleProvider.get(), quarevioRepositoryProvider.get(), applicationContextProvider.get());
  }

  public static RecommendedViewModel_Factory create(
      javax.inject.Provider<SavedStateHandle> savedStateHandleProvider,
      javax.inject.Provider<MiQuarevioRepository> quarevioRepositoryProvider,
      javax.inject.Provider<Context> applicationContextProvider) {
    // Each javax.inject provider is adapted via Providers.asDaggerProvider, so the fields have one
    // provider type regardless of the overload used.
    return new RecommendedViewModel_Factory(Providers.asDaggerProvider(savedStateHandleProvider), Providers.asDaggerProvider(quarevioRepositoryProvider), Providers.asDaggerProvider(applicationContextProvider));
  }

  public static RecommendedViewModel_Factory create(
      Provider<SavedStateHandle> savedStateHandleProvider,
      Provider<MiQuarevioRepository> quarevioRepositoryProvider,
      Provider<Context> applicationContextProvider) {
    return new RecommendedViewModel_Factory(savedStateHandleProvider, quarevioRepositoryProvider, applicationContextProvider);
  }

  public static RecommendedViewModel newInstance(SavedStateHandle savedStateHandle,
      MiQuarevioRepository quarevioRepository, Context applicationContext) {
    // The arguments pass straight to the constructor with no checks here.
    return new RecommendedViewModel(savedStateHandle, quarevioRepository, applicationContext);
  }
}
