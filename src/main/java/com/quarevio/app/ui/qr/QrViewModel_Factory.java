/*
 * Builds QrViewModel instances from a QrRepository provider. get() asks the provider for a
 * repository on each call and passes it to newInstance, which runs the constructor. So every get()
 * yields a new view model.
 */
package com.quarevio.app.ui.qr;

import com.quarevio.app.domain.qr.QrRepository;

import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.Providers;

public final class QrViewModel_Factory implements Factory<QrViewModel> {
  private final Provider<QrRepository> qrRepositoryProvider;

  public QrViewModel_Factory(Provider<QrRepository> qrRepositoryProvider) {
    this.qrRepositoryProvider = qrRepositoryProvider;
  }

  @Override
  public QrViewModel get() {
    return newInstance(qrRepositoryProvider.get());
  }

  public static QrViewModel_Factory create(Provider<QrRepository> qrRepositoryProvider) {
    return new QrViewModel_Factory(qrRepositoryProvider);
  }

  public static QrViewModel_Factory create(javax.inject.Provider<QrRepository> qrRepositoryProvider
      ) {
    // Wraps the javax.inject provider with Providers.asDaggerProvider, so both create overloads
    // reach the same constructor.
    return new QrViewModel_Factory(Providers.asDaggerProvider(qrRepositoryProvider));
  }

  public static QrViewModel newInstance(QrRepository qrRepository) {
    return new QrViewModel(qrRepository);
  }
}
