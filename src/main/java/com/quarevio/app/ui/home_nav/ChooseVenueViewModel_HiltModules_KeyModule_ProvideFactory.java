/*
 * Exposes KeyModule's constant true as a boxed Boolean through one shared factory, which the
 * holder class creates lazily on the first create().
 */
package com.quarevio.app.ui.home_nav;

import dagger.internal.Factory;

public final class ChooseVenueViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<Boolean> {
  @Override
  public Boolean get() {
    return provide();
  }

  public static ChooseVenueViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  /**
   * Delegates straight to KeyModule.provide(), so this always returns whatever that method
   * returns.
   */
  public static boolean provide() {
    return ChooseVenueViewModel_HiltModules.KeyModule.provide();
  }

  private static final class InstanceHolder {
    static final ChooseVenueViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new ChooseVenueViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
