/*
 * Provides the boxed true value for RechargeCreditViewModel's key-map entry by delegating to
 * KeyModule.provide(). create() hands out a single shared instance, which the holder class creates
 * the first time it is accessed.
 */
package com.quarevio.app.ui.card;

import dagger.internal.Factory;

public final class RechargeCreditViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<Boolean> {
  @Override
  public Boolean get() {
    return provide();
  }

  public static RechargeCreditViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static boolean provide() {
    return RechargeCreditViewModel_HiltModules.KeyModule.provide();
  }

  private static final class InstanceHolder {
    static final RechargeCreditViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new RechargeCreditViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
