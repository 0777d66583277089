/*
 * Serves the KeyModule map value for ForgotPasswordValidCodeViewModel, always true, boxed to
 * Boolean in get().
 */
package com.quarevio.app.ui.forgot_password;

import dagger.internal.Factory;

public final class ForgotPasswordValidCodeViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<Boolean> {
  @Override
  public Boolean get() {
    return provide();
  }

  public static ForgotPasswordValidCodeViewModel_HiltModules_KeyModule_ProvideFactory create() {
    // Returns one shared instance, and the holder class puts off creating it until the first
    // create() call.
    return InstanceHolder.INSTANCE;
  }

  public static boolean provide() {
    return ForgotPasswordValidCodeViewModel_HiltModules.KeyModule.provide();
  }

  private static final class InstanceHolder {
    static final ForgotPasswordValidCodeViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new ForgotPasswordValidCodeViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
