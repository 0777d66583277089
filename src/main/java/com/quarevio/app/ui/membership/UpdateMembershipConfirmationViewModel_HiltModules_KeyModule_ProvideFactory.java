/*
 * Supplies the boolean key-map entry for UpdateMembershipConfirmationViewModel by delegating to
 * KeyModule.provide(), so get() always yields a boxed true.
 */
package com.quarevio.app.ui.membership;

import dagger.internal.Factory;

public final class UpdateMembershipConfirmationViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<Boolean> {
  @Override
  public Boolean get() {
    return provide();
  }

  public static UpdateMembershipConfirmationViewModel_HiltModules_KeyModule_ProvideFactory create(
      ) {
    return InstanceHolder.INSTANCE;
  }

  public static boolean provide() {
    return UpdateMembershipConfirmationViewModel_HiltModules.KeyModule.provide();
  }

  /**
   * The holder class is initialized once, on first access, so every create() call returns the same
   * stateless instance.
   */
  private static final class InstanceHolder {
    static final UpdateMembershipConfirmationViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new UpdateMembershipConfirmationViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
