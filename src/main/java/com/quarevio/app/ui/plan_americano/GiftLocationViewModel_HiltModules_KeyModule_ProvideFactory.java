/*
 * Supplies KeyModule's map value through a Dagger Factory of Boolean. get boxes the result of the
 * static provide, which forwards to KeyModule.provide and therefore always returns true.
 */
package com.quarevio.app.ui.plan_americano;

import dagger.internal.Factory;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class GiftLocationViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<Boolean> {
  @Override
  public Boolean get() {
    return provide();
  }

  public static GiftLocationViewModel_HiltModules_KeyModule_ProvideFactory create() {
    // Always returns the same object, which the holder class creates on first access.
    return InstanceHolder.INSTANCE;
  }

  public static boolean provide() {
    return GiftLocationViewModel_HiltModules.KeyModule.provide();
  }

  private static final class InstanceHolder {
    static final GiftLocationViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new GiftLocationViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
