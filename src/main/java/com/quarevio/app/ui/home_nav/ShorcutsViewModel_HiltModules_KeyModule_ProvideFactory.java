/*
 * Supplies the true flag from ShorcutsViewModel_HiltModules.KeyModule, boxed as a Boolean, through
 * one shared factory instance.
 */
package com.quarevio.app.ui.home_nav;

import dagger.internal.Factory;

public final class ShorcutsViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<Boolean> {
  @Override
  public Boolean get() {
    return provide();
  }

  public static ShorcutsViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static boolean provide() {
    return ShorcutsViewModel_HiltModules.KeyModule.provide();
  }

  /**
   * The holder class is initialized on the first call to create(), so INSTANCE is built once and
   * reused.
   */
  private static final class InstanceHolder {
    static final ShorcutsViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new ShorcutsViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
