/*
 * Exposes KeyModule.provide as a Boolean factory. Both get() and the static provide() return the
 * module's constant true, and create() hands out one shared instance.
 */
package com.quarevio.app.ui.membership;

import dagger.internal.Factory;

public final class AddPromoCodeViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<Boolean> {
  @Override
  public Boolean get() {
    return provide();
  }

  public static AddPromoCodeViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static boolean provide() {
    return AddPromoCodeViewModel_HiltModules.KeyModule.provide();
  }

  /**
   * The holder class is initialized, and INSTANCE built, only on first access through create().
   */
  private static final class InstanceHolder {
    static final AddPromoCodeViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new AddPromoCodeViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
