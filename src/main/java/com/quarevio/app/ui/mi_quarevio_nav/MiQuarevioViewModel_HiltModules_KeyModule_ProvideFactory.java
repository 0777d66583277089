/*
 * Supplies KeyModule's boolean map value for MiQuarevioViewModel through one shared factory
 * instance. The holder class creates that instance lazily, on the first create() call.
 */
package com.quarevio.app.ui.mi_quarevio_nav;

import dagger.internal.Factory;

public final class MiQuarevioViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<Boolean> {
  @Override
  public Boolean get() {
    // Boxes the primitive true returned by provide() into a Boolean.
    return provide();
  }

  public static MiQuarevioViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static boolean provide() {
    return MiQuarevioViewModel_HiltModules.KeyModule.provide();
  }

  private static final class InstanceHolder {
    static final MiQuarevioViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new MiQuarevioViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
