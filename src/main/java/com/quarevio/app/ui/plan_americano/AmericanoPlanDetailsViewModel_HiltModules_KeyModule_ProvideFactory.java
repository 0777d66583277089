/*
 * Exposes KeyModule's map value as a Dagger Factory of Boolean. Both get and the static provide
 * defer to KeyModule.provide, which always returns true; get boxes that result.
 */
package com.quarevio.app.ui.plan_americano;

import dagger.internal.Factory;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class AmericanoPlanDetailsViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<Boolean> {
  @Override
  public Boolean get() {
    return provide();
  }

  public static AmericanoPlanDetailsViewModel_HiltModules_KeyModule_ProvideFactory create() {
    // Returns one shared instance on every call. The nested holder class defers creating it until
    // create first runs.
    return InstanceHolder.INSTANCE;
  }

  public static boolean provide() {
    return AmericanoPlanDetailsViewModel_HiltModules.KeyModule.provide();
  }

  private static final class InstanceHolder {
    static final AmericanoPlanDetailsViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new AmericanoPlanDetailsViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
