/*
 * Produces PromotionDetailQrViewModel objects from a saved-state handle and a QrRepository. The
 * create overloads store both providers without resolving them. Each get() reads one value from
 * each provider and builds a fresh ViewModel through newInstance, with arguments in constructor
 * order.
 */
package com.quarevio.app.ui.membership;

import androidx.lifecycle.SavedStateHandle;

import com.quarevio.app.domain.qr.QrRepository;

import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.Providers;

@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava"
})
public final class PromotionDetailQrViewModel_Factory implements Factory<PromotionDetailQrViewModel> {
  private final Provider<SavedStateHandle> savedStateHandleProvider;

  // Queried again on every get(), so a provider that returns new objects gives each ViewModel its
  // own repository.
  private final Provider<QrRepository> qrRepositoryProvider;

  public PromotionDetailQrViewModel_Factory(
      Provider<SavedStateHandle> savedStateHandleProvider,
      Provider<QrRepository> qrRepositoryProvider) {
    this.savedStateHandleProvider = savedStateHandleProvider;
    this.qrRepositoryProvider = qrRepositoryProvider;
  }

  @Override
  public PromotionDetailQrViewModel get() {
    return newInstance(savedStateHandleProvider.get(), qrRepositoryProvider.get());
  }

  // Converts javax.inject providers with Providers.asDaggerProvider so callers holding either
  // provider type reach the same constructor.
  public static PromotionDetailQrViewModel_Factory create(
      javax.inject.Provider<SavedStateHandle> savedStateHandleProvider,
      javax.inject.Provider<QrRepository> qrRepositoryProvider) {
    return new PromotionDetailQrViewModel_Factory(Providers.asDaggerProvider(savedStateHandleProvider), Providers.asDaggerProvider(qrRepositoryProvider));
  }

  public static PromotionDetailQrViewModel_Factory create(
      Provider<SavedStateHandle> savedStateHandleProvider,
      Provider<QrRepository> qrRepositoryProvider) {
    return new PromotionDetailQrViewModel_Factory(savedStateHandleProvider, qrRepositoryProvider);
  }

  // Callable without a factory. Keep the parameter order matched to the PromotionDetailQrViewModel
  // constructor.
  public static PromotionDetailQrViewModel newInstance(SavedStateHandle savedStateHandle,
      QrRepository qrRepository) {
    return new PromotionDetailQrViewModel(savedStateHandle, qrRepository);
  }
}
