/*
 * Dagger factory for KeyModule's marker entry. get() boxes the true from KeyModule.provide(), and
 * create() always returns the same shared instance, since the factory has no state.
 */
package com.quarevio.app.ui.mi_quarevio_nav;

import dagger.internal.Factory;

public final class MovementsViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<Boolean> {
  @Override
  public Boolean get() {
    return provide();
  }

  public static MovementsViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static boolean provide() {
    return MovementsViewModel_HiltModules.KeyModule.provide();
  }

  private static final class InstanceHolder {
    /**
     * The nested holder delays building the shared instance until create() first reads it, through
     * JVM class initialization.
     */
    static final MovementsViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new MovementsViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
