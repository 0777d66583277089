/*
 * Builds a KingsCoffeeGenericResponseViewModel whose only dependency is a SavedStateHandle, taken
 * from the stored provider each time get() runs.
 */
package com.quarevio.app.ui.kings_of_coffee;

import androidx.lifecycle.SavedStateHandle;

import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.Providers;

public final class KingsCoffeeGenericResponseViewModel_Factory implements Factory<KingsCoffeeGenericResponseViewModel> {
  private final Provider<SavedStateHandle> savedStateHandleProvider;

  public KingsCoffeeGenericResponseViewModel_Factory(
      Provider<SavedStateHandle> savedStateHandleProvider) {
    this.savedStateHandleProvider = savedStateHandleProvider;
  }

  @Override
  public KingsCoffeeGenericResponseViewModel get() {
    // Returns a new view model on each call, holding whatever handle the provider yields at that
    // moment.
    return newInstance(savedStateHandleProvider.get());
  }

  public static KingsCoffeeGenericResponseViewModel_Factory create(
      javax.inject.Provider<SavedStateHandle> savedStateHandleProvider) {
    // Wrapping converts the javax.inject provider into the Dagger provider type the constructor
    // requires.
    return new KingsCoffeeGenericResponseViewModel_Factory(Providers.asDaggerProvider(savedStateHandleProvider));
  }

  public static KingsCoffeeGenericResponseViewModel_Factory create(
      Provider<SavedStateHandle> savedStateHandleProvider) {
    return new KingsCoffeeGenericResponseViewModel_Factory(savedStateHandleProvider);
  }

  /**
   * Direct construction path for callers that already hold a handle; get() also routes through
   * here.
   */
  public static KingsCoffeeGenericResponseViewModel newInstance(
      SavedStateHandle savedStateHandle) {
    return new KingsCoffeeGenericResponseViewModel(savedStateHandle);
  }
}
