/*
 * Yields the boolean key-map entry for QuarevioPlusResponseViewModel by forwarding to
 * KeyModule.provide(), so get() always returns a boxed true.
 */
package com.quarevio.app.ui.membership.quarevio_plus;

import dagger.internal.Factory;

public final class QuarevioPlusResponseViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<Boolean> {
  @Override
  public Boolean get() {
    return provide();
  }

  public static QuarevioPlusResponseViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static boolean provide() {
    return QuarevioPlusResponseViewModel_HiltModules.KeyModule.provide();
  }

  /**
   * The holder is initialized once, on first access, so every create() call returns this same
   * instance.
   */
  private static final class InstanceHolder {
    static final QuarevioPlusResponseViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new QuarevioPlusResponseViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
