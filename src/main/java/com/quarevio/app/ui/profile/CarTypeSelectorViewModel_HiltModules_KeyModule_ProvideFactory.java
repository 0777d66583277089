/*
 * Exposes KeyModule's true Boolean entry for CarTypeSelectorViewModel as a Factory, boxing the
 * primitive returned by KeyModule.provide().
 */
package com.quarevio.app.ui.profile;

import dagger.internal.Factory;

public final class CarTypeSelectorViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<Boolean> {
  @Override
  public Boolean get() {
    return provide();
  }

  public static CarTypeSelectorViewModel_HiltModules_KeyModule_ProvideFactory create(
      ) {
    // Every call returns one shared instance, which works because the factory has no fields.
    return InstanceHolder.INSTANCE;
  }

  public static boolean provide() {
    return CarTypeSelectorViewModel_HiltModules.KeyModule.provide();
  }

  /**
   * The holder class is initialized only on first access, which creates INSTANCE once in a
   * thread-safe way.
   */
  private static final class InstanceHolder {
    static final CarTypeSelectorViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new CarTypeSelectorViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
