/*
 * Exposes KeyModule.provide() as a Dagger Factory of Boolean. create() returns one stateless
 * instance that JVM class initialization of InstanceHolder builds on first use, and get() boxes
 * the always-true result of the static provide().
 */
package com.quarevio.app.ui.kings_of_coffee;

import dagger.internal.Factory;

public final class KingsCoffeeRedeemPointsViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<Boolean> {
  @Override
  public Boolean get() {
    return provide();
  }

  public static KingsCoffeeRedeemPointsViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static boolean provide() {
    return KingsCoffeeRedeemPointsViewModel_HiltModules.KeyModule.provide();
  }

  private static final class InstanceHolder {
    static final KingsCoffeeRedeemPointsViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new KingsCoffeeRedeemPointsViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
