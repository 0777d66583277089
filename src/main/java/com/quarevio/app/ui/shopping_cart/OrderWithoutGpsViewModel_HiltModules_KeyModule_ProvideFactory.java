/*
 * Exposes KeyModule.provide() as a Factory<Boolean>. create() returns one shared instance, and
 * get() boxes the result of provide(), which is true.
 */
package com.quarevio.app.ui.shopping_cart;

import dagger.internal.Factory;

public final class OrderWithoutGpsViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<Boolean> {
  @Override
  public Boolean get() {
    return provide();
  }

  public static OrderWithoutGpsViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static boolean provide() {
    return OrderWithoutGpsViewModel_HiltModules.KeyModule.provide();
  }

  /**
   * The holder class loads on first create(), so the JVM builds the single instance lazily and
   * only once.
   */
  private static final class InstanceHolder {
    static final OrderWithoutGpsViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new OrderWithoutGpsViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
