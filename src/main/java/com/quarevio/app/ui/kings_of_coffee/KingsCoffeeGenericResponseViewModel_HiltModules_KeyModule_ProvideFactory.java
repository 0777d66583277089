/*
 * Supplies the constant true from KingsCoffeeGenericResponseViewModel_HiltModules.KeyModule, boxed
 * as a Boolean, through one shared factory object.
 */
package com.quarevio.app.ui.kings_of_coffee;

import dagger.internal.Factory;

public final class KingsCoffeeGenericResponseViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<Boolean> {
  /**
   * Autoboxes the primitive result.
   */
  @Override
  public Boolean get() {
    return provide();
  }

  public static KingsCoffeeGenericResponseViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static boolean provide() {
    return KingsCoffeeGenericResponseViewModel_HiltModules.KeyModule.provide();
  }

  /**
   * Class initialization creates INSTANCE once, on the first create() call.
   */
  private static final class InstanceHolder {
    static final KingsCoffeeGenericResponseViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new KingsCoffeeGenericResponseViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
