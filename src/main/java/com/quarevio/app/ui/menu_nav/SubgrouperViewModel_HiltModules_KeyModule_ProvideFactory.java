/*
 * Supplies KeyModule's boolean map value for SubgrouperViewModel through one shared factory
 * instance. The holder class creates that instance lazily, on the first create() call.
 */
package com.quarevio.app.ui.menu_nav;

import dagger.internal.Factory;

public final class SubgrouperViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<Boolean> {
  @Override
  public Boolean get() {
    // Boxes the primitive true returned by provide() into a Boolean.
    return provide();
  }

  public static SubgrouperViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static boolean provide() {
    return SubgrouperViewModel_HiltModules.KeyModule.provide();
  }

  private static final class InstanceHolder {
    static final SubgrouperViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new SubgrouperViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
