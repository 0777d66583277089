/*
 * Supplies the QuarevioMenuViewModel key marker to Dagger. get() boxes the true returned by
 * KeyModule.provide(), and create() hands out one instance held in a lazy holder class.
 */
package com.quarevio.app.ui.menu_nav;

import dagger.internal.Factory;

public final class QuarevioMenuViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<Boolean> {
  @Override
  public Boolean get() {
    return provide();
  }

  public static QuarevioMenuViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static boolean provide() {
    return QuarevioMenuViewModel_HiltModules.KeyModule.provide();
  }

  /**
   * Loaded on the first create() call, so INSTANCE is built once, only when it is first needed.
   */
  private static final class InstanceHolder {
    static final QuarevioMenuViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new QuarevioMenuViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
