/*
 * Supplies the KeyModule flag for SelectMembershipPlanViewModel as a Boolean. get() boxes the
 * result of provide(), which delegates to KeyModule.provide and returns true.
 */
package com.quarevio.app.ui.membership;

import dagger.internal.Factory;

@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava"
})
public final class SelectMembershipPlanViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<Boolean> {
  @Override
  public Boolean get() {
    return provide();
  }

  // Returns the single instance from InstanceHolder, initialised on first access. One copy works
  // for every caller because the factory has no fields.
  public static SelectMembershipPlanViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static boolean provide() {
    return SelectMembershipPlanViewModel_HiltModules.KeyModule.provide();
  }

  private static final class InstanceHolder {
    static final SelectMembershipPlanViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new SelectMembershipPlanViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
