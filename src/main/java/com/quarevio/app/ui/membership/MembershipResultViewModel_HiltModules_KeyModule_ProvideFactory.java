/*
 * Supplies the KeyModule flag as a boxed Boolean. provide() forwards to KeyModule.provide, which
 * returns true, and get() boxes that result.
 */
package com.quarevio.app.ui.membership;

import dagger.internal.Factory;

@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava"
})
public final class MembershipResultViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<Boolean> {
  @Override
  public Boolean get() {
    return provide();
  }

  // Returns one shared instance, created on first use through the holder class. Sharing is fine
  // because the factory has no fields.
  public static MembershipResultViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static boolean provide() {
    return MembershipResultViewModel_HiltModules.KeyModule.provide();
  }

  private static final class InstanceHolder {
    static final MembershipResultViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new MembershipResultViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
