/*
 * Supplies the boxed true flag for PaymentResultViewModel's key-map entry by delegating to
 * KeyModule.provide(). create() always returns one shared instance, held in a nested holder class
 * that the JVM initializes on first access.
 */
package com.quarevio.app.ui.card;

import dagger.internal.Factory;

public final class PaymentResultViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<Boolean> {
  @Override
  public Boolean get() {
    return provide();
  }

  public static PaymentResultViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static boolean provide() {
    return PaymentResultViewModel_HiltModules.KeyModule.provide();
  }

  private static final class InstanceHolder {
    static final PaymentResultViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new PaymentResultViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
