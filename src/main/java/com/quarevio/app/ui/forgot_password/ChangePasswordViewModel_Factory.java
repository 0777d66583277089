/*
 * Creates ChangePasswordViewModel instances from three providers: the forgot-password repository,
 * a CoreModule.ResourcesProvider and a SavedStateHandle. Each get() takes one value from each
 * stored provider and hands them to newInstance, which calls the constructor. No instance is
 * cached here. The create overloads let callers pass either javax.inject or Dagger providers, and
 * the javax ones are wrapped first.
 */
package com.quarevio.app.ui.forgot_password;

import androidx.lifecycle.SavedStateHandle;

import com.quarevio.app.core.di.CoreModule;
import com.quarevio.app.domain.forgot_password.ForgotPasswordRepository;

import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.Providers;

public final class ChangePasswordViewModel_Factory implements Factory<ChangePasswordViewModel> {
  private final Provider<ForgotPasswordRepository> forgotPasswordRepositoryProvider;

  private final Provider<CoreModule.ResourcesProvider> resourcesProvider;

  private final Provider<SavedStateHandle> savedStateHandleProvider;

  public ChangePasswordViewModel_Factory(
      Provider<ForgotPasswordRepository> forgotPasswordRepositoryProvider,
      Provider<CoreModule.ResourcesProvider> resourcesProvider,
      Provider<SavedStateHandle> savedStateHandleProvider) {
    this.forgotPasswordRepositoryProvider = forgotPasswordRepositoryProvider;
    this.resourcesProvider = resourcesProvider;
    this.savedStateHandleProvider = savedStateHandleProvider;
  }

  @Override
  public ChangePasswordViewModel get() {
    // Arguments go in constructor order: repository, resources, then saved state. The three types
    // differ, so a swapped pair would not compile.
    return newInstance(forgotPasswordRepositoryProvider.get(), resourcesProvider.get(), savedStateHandleProvider.get());
  }

  public static ChangePasswordViewModel_Factory create(
      javax.inject.Provider<ForgotPasswordRepository> forgotPasswordRepositoryProvider,
      javax.inject.Provider<CoreModule.ResourcesProvider> resourcesProvider,
      javax.inject.Provider<SavedStateHandle> savedStateHandleProvider) {
    // Each javax.inject provider is adapted with Providers.asDaggerProvider before it is stored,
    // so get() only ever sees Dagger providers.
    return new ChangePasswordViewModel_Factory(Providers.asDaggerProvider(forgotPasswordRepositoryProvider), Providers.asDaggerProvider(resourcesProvider), Providers.asDaggerProvider(savedStateHandleProvider));
  }

  public static ChangePasswordViewModel_Factory create(
      Provider<ForgotPasswordRepository> forgotPasswordRepositoryProvider,
      Provider<CoreModule.ResourcesProvider> resourcesProvider,
      Provider<SavedStateHandle> savedStateHandleProvider) {
    return new ChangePasswordViewModel_Factory(forgotPasswordRepositoryProvider, resourcesProvider, savedStateHandleProvider);
  }

  /**
   * This method is static, so a caller that already holds the three values can build the view
   * model without a factory object.
   */
  public static ChangePasswordViewModel newInstance(
      ForgotPasswordRepository forgotPasswordRepository, CoreModule.ResourcesProvider resourcesProvider,
      SavedStateHandle savedStateHandle) {
    return new ChangePasswordViewModel(forgotPasswordRepository, resourcesProvider, savedStateHandle);
  }
}
