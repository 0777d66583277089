/*
 * Exposes the constant true flag from PlanConfigViewModel_HiltModules.KeyModule as a
 * Factory<Boolean>; create() returns one shared instance that the holder class builds on first
 * use.
 */
package com.quarevio.app.ui.plan_americano;

import dagger.internal.Factory;

public final class PlanConfigViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<Boolean> {
  @Override
  public Boolean get() {
    return provide();
  }

  public static PlanConfigViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static boolean provide() {
    // Delegates so that the flag's value lives only in KeyModule.
    return PlanConfigViewModel_HiltModules.KeyModule.provide();
  }

  private static final class InstanceHolder {
    static final PlanConfigViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new PlanConfigViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
