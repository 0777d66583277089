/*
 * Exposes the true flag from KingsCoffeeDashboardViewModel_HiltModules.KeyModule as a boxed
 * Boolean through a single shared factory.
 */
package com.quarevio.app.ui.kings_of_coffee;

import dagger.internal.Factory;

public final class KingsCoffeeDashboardViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<Boolean> {
  @Override
  public Boolean get() {
    return provide();
  }

  public static KingsCoffeeDashboardViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static boolean provide() {
    return KingsCoffeeDashboardViewModel_HiltModules.KeyModule.provide();
  }

  /**
   * Initialized on the first create() call, giving one INSTANCE for the life of this class.
   */
  private static final class InstanceHolder {
    static final KingsCoffeeDashboardViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new KingsCoffeeDashboardViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
