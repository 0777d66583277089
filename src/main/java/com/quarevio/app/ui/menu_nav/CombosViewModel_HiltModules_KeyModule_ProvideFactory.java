/*
 * Exposes KeyModule's constant true as a Dagger Factory<Boolean>, delegating to KeyModule.provide.
 */
package com.quarevio.app.ui.menu_nav;

import dagger.internal.Factory;

public final class CombosViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<Boolean> {
  @Override
  public Boolean get() {
    return provide();
  }

  public static CombosViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static boolean provide() {
    return CombosViewModel_HiltModules.KeyModule.provide();
  }

  /**
   * The factory keeps no state, so one instance is shared; the holder class delays building it
   * until create() first runs.
   */
  private static final class InstanceHolder {
    static final CombosViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new CombosViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
