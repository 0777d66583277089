/*
 * Provides KeyModule's always-true value for CheckMenuViewModel as a boxed Boolean, shared as one
 * stateless instance.
 */
package com.quarevio.app.ui.menu;

import dagger.internal.Factory;

public final class CheckMenuViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<Boolean> {
  @Override
  public Boolean get() {
    return provide();
  }

  public static CheckMenuViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static boolean provide() {
    return CheckMenuViewModel_HiltModules.KeyModule.provide();
  }

  /**
   * INSTANCE is built only when create() first loads this holder, and JVM class initialization
   * keeps that thread-safe.
   */
  private static final class InstanceHolder {
    static final CheckMenuViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new CheckMenuViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
