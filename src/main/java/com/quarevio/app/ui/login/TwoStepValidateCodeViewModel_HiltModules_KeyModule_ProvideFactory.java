/*
 * Wraps KeyModule's marker as a Dagger Factory of Boolean. get() boxes provide(), which calls
 * KeyModule.provide() and so always yields true. The factory has no state, so create() returns one
 * lazily built shared instance.
 */
package com.quarevio.app.ui.login;

import dagger.internal.Factory;

public final class TwoStepValidateCodeViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<Boolean> {
  @Override
  public Boolean get() {
    return provide();
  }

  public static TwoStepValidateCodeViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static boolean provide() {
    return TwoStepValidateCodeViewModel_HiltModules.KeyModule.provide();
  }

  private static final class InstanceHolder {
    /**
     * Built the first time create() loads this holder. JVM class initialization runs only once, so
     * every caller gets the same instance.
     */
    static final TwoStepValidateCodeViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new TwoStepValidateCodeViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
