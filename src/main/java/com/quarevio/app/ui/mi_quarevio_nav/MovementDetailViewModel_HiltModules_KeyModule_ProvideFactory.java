/*
 * Dagger factory for KeyModule's marker entry. get() boxes the true returned by
 * KeyModule.provide(), and create() always returns one shared instance, since the factory holds no
 * state.
 */
package com.quarevio.app.ui.mi_quarevio_nav;

import dagger.internal.Factory;

public final class MovementDetailViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<Boolean> {
  @Override
  public Boolean get() {
    return provide();
  }

  public static MovementDetailViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static boolean provide() {
    return MovementDetailViewModel_HiltModules.KeyModule.provide();
  }

  private static final class InstanceHolder {
    /**
     * The holder class defers building the shared instance until create() first touches it,
     * relying on the JVM's class initialization.
     */
    static final MovementDetailViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new MovementDetailViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
