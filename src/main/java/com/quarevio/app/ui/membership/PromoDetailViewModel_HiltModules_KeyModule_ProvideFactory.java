/*
 * Exposes the KeyModule flag for PromoDetailViewModel as a Boolean. get() boxes the value of
 * provide(), which forwards to KeyModule.provide and so returns true.
 */
package com.quarevio.app.ui.membership;

import dagger.internal.Factory;

@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava"
})
public final class PromoDetailViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<Boolean> {
  @Override
  public Boolean get() {
    return provide();
  }

  // Hands out the single instance held by InstanceHolder, which is initialised when create() first
  // touches it.
  public static PromoDetailViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static boolean provide() {
    return PromoDetailViewModel_HiltModules.KeyModule.provide();
  }

  private static final class InstanceHolder {
    static final PromoDetailViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new PromoDetailViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
