/*
 * Adapts the ReceiptAmericanoPlanViewModel key flag into a Factory<Boolean>: get() boxes the
 * result of provide(), which forwards to KeyModule.provide() and so is always true.
 */
package com.quarevio.app.ui.plan_americano;

import dagger.internal.Factory;

public final class ReceiptAmericanoPlanViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<Boolean> {
  @Override
  public Boolean get() {
    return provide();
  }

  public static ReceiptAmericanoPlanViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static boolean provide() {
    return ReceiptAmericanoPlanViewModel_HiltModules.KeyModule.provide();
  }

  /**
   * Lazy, thread-safe singleton through class initialisation; the factory holds no state, so one
   * instance can be shared by every caller.
   */
  private static final class InstanceHolder {
    static final ReceiptAmericanoPlanViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new ReceiptAmericanoPlanViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
