/*
 * Supplies the boolean true from KeyModule.provide on each get(). create() returns one shared
 * instance held in InstanceHolder, which the JVM initialises once, on first access.
 */
package com.quarevio.app.ui.card;

import dagger.internal.Factory;

public final class AddNewPaymentCardViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<Boolean> {
  @Override
  public Boolean get() {
    return provide();
  }

  public static AddNewPaymentCardViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static boolean provide() {
    return AddNewPaymentCardViewModel_HiltModules.KeyModule.provide();
  }

  private static final class InstanceHolder {
    static final AddNewPaymentCardViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new AddNewPaymentCardViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
