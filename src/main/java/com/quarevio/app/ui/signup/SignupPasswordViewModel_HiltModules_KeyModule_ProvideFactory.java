/*
 * Supplies KeyModule's true flag for SignupPasswordViewModel as a Dagger Factory of Boolean.
 * create() returns one shared instance from InstanceHolder, which the JVM initializes once, on
 * first use.
 */
package com.quarevio.app.ui.signup;

import dagger.internal.Factory;

public final class SignupPasswordViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<Boolean> {
  @Override
  public Boolean get() {
    return provide();
  }

  public static SignupPasswordViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static boolean provide() {
    return SignupPasswordViewModel_HiltModules.KeyModule.provide();
  }

  private static final class InstanceHolder {
    static final SignupPasswordViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new SignupPasswordViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
