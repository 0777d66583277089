/*
 * Provides the KeyModule flag for PromotionDetailQrViewModel as a Boolean. get() boxes provide(),
 * which delegates to KeyModule.provide and returns true.
 */
package com.quarevio.app.ui.membership;

import dagger.internal.Factory;

@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava"
})
public final class PromotionDetailQrViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<Boolean> {
  @Override
  public Boolean get() {
    return provide();
  }

  // Returns the one instance from InstanceHolder, built lazily on the first call. The factory
  // holds no state, so one copy serves all callers.
  public static PromotionDetailQrViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static boolean provide() {
    return PromotionDetailQrViewModel_HiltModules.KeyModule.provide();
  }

  private static final class InstanceHolder {
    static final PromotionDetailQrViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new PromotionDetailQrViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
