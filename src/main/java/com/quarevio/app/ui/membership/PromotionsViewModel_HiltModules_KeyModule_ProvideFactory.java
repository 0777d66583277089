/*
 * Serves the KeyModule flag for PromotionsViewModel as a Boolean. get() boxes provide(), which
 * calls KeyModule.provide and yields true.
 */
package com.quarevio.app.ui.membership;

import dagger.internal.Factory;

@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava"
})
public final class PromotionsViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<Boolean> {
  @Override
  public Boolean get() {
    return provide();
  }

  // Returns the shared instance from InstanceHolder, created when create() first loads that holder
  // class.
  public static PromotionsViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static boolean provide() {
    return PromotionsViewModel_HiltModules.KeyModule.provide();
  }

  private static final class InstanceHolder {
    static final PromotionsViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new PromotionsViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
