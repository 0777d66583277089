/*
 * Supplies the boolean key-map entry for QuarevioPlusViewModel through KeyModule.provide(), so
 * get() always yields a boxed true.
 */
package com.quarevio.app.ui.membership.quarevio_plus;

import dagger.internal.Factory;

public final class QuarevioPlusViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<Boolean> {
  @Override
  public Boolean get() {
    return provide();
  }

  public static QuarevioPlusViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static boolean provide() {
    return QuarevioPlusViewModel_HiltModules.KeyModule.provide();
  }

  /**
   * The holder is initialized once, so every create() call hands out the same instance.
   */
  private static final class InstanceHolder {
    static final QuarevioPlusViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new QuarevioPlusViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
