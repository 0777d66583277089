/*
 * Adapts KeyModule.provide() into a Dagger Factory of Boolean. create() hands out a single
 * instance that JVM class initialization of InstanceHolder creates on first use, and get() boxes
 * the always-true flag.
 */
package com.quarevio.app.ui.kings_of_coffee;

import dagger.internal.Factory;

public final class KingsCoffeeSharedViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<Boolean> {
  @Override
  public Boolean get() {
    return provide();
  }

  public static KingsCoffeeSharedViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static boolean provide() {
    return KingsCoffeeSharedViewModel_HiltModules.KeyModule.provide();
  }

  private static final class InstanceHolder {
    static final KingsCoffeeSharedViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new KingsCoffeeSharedViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
