/*
 * Builds SignupPasswordViewModel for Dagger from CoreModule's ResourcesProvider. Each get() reads
 * the stored provider and passes its value to newInstance, so every call yields a new view model.
 */
package com.quarevio.app.ui.signup;

import com.quarevio.app.core.di.CoreModule;

import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.Providers;

public final class SignupPasswordViewModel_Factory implements Factory<SignupPasswordViewModel> {
  private final Provider<CoreModule.ResourcesProvider> resourcesProvider;

  public SignupPasswordViewModel_Factory(Provider<CoreModule.ResourcesProvider> resourcesProvider) {
    this.resourcesProvider = resourcesProvider;
  }

  @Override
  public SignupPasswordViewModel get() {
    return newInstance(resourcesProvider.get());
  }

  /**
   * Converts a javax.inject provider with Providers.asDaggerProvider. The other overload takes a
   * Dagger provider as it is.
   */
  public static SignupPasswordViewModel_Factory create(
      javax.inject.Provider<CoreModule.ResourcesProvider> resourcesProvider) {
    return new SignupPasswordViewModel_Factory(Providers.asDaggerProvider(resourcesProvider));
  }

  public static SignupPasswordViewModel_Factory create(
      Provider<CoreModule.ResourcesProvider> resourcesProvider) {
    return new SignupPasswordViewModel_Factory(resourcesProvider);
  }

  /**
   * Constructs the view model from a resources provider that the caller already holds.
   */
  public static SignupPasswordViewModel newInstance(CoreModule.ResourcesProvider resourcesProvider) {
    return new SignupPasswordViewModel(resourcesProvider);
  }
}
