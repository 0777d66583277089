/*
 * Creates ForgotPasswordValidCodeViewModel instances from a ForgotPasswordRepository provider and
 * a SavedStateHandle provider. get() reads both providers on every call and forwards the values
 * through newInstance to the constructor, so each call yields a new view model. Callers may build
 * the factory with javax.inject providers, which are wrapped, or with Dagger providers, which are
 * stored as given.
 */
package com.quarevio.app.ui.forgot_password;

import androidx.lifecycle.SavedStateHandle;

import com.quarevio.app.domain.forgot_password.ForgotPasswordRepository;

import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.Providers;

public final class ForgotPasswordValidCodeViewModel_Factory implements Factory<ForgotPasswordValidCodeViewModel> {
  private final Provider<ForgotPasswordRepository> forgotPasswordRepositoryProvider;

  private final Provider<SavedStateHandle> savedStateHandleProvider;

  public ForgotPasswordValidCodeViewModel_Factory(
      Provider<ForgotPasswordRepository> forgotPasswordRepositoryProvider,
      Provider<SavedStateHandle> savedStateHandleProvider) {
    this.forgotPasswordRepositoryProvider = forgotPasswordRepositoryProvider;
    this.savedStateHandleProvider = savedStateHandleProvider;
  }

  @Override
  public ForgotPasswordValidCodeViewModel get() {
    // Repository first, saved state second: the order newInstance and the constructor take.
    return newInstance(forgotPasswordRepositoryProvider.get(), savedStateHandleProvider.get());
  }

  public static ForgotPasswordValidCodeViewModel_Factory create(
      javax.inject.Provider<ForgotPasswordRepository> forgotPasswordRepositoryProvider,
      javax.inject.Provider<SavedStateHandle> savedStateHandleProvider) {
    // Providers.asDaggerProvider adapts each javax.inject provider to the Dagger Provider type
    // that the fields hold.
    return new ForgotPasswordValidCodeViewModel_Factory(Providers.asDaggerProvider(forgotPasswordRepositoryProvider), Providers.asDaggerProvider(savedStateHandleProvider));
  }

  public static ForgotPasswordValidCodeViewModel_Factory create(
      Provider<ForgotPasswordRepository> forgotPasswordRepositoryProvider,
      Provider<SavedStateHandle> savedStateHandleProvider) {
    return new ForgotPasswordValidCodeViewModel_Factory(forgotPasswordRepositoryProvider, savedStateHandleProvider);
  }

  /**
   * Usable without a factory when both dependencies are already at hand.
   */
  public static ForgotPasswordValidCodeViewModel newInstance(
      ForgotPasswordRepository forgotPasswordRepository, SavedStateHandle savedStateHandle) {
    return new ForgotPasswordValidCodeViewModel(forgotPasswordRepository, savedStateHandle);
  }
}
