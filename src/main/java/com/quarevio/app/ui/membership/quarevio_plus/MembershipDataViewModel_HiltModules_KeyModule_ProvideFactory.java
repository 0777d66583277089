/*
 * Provides the boolean key-map entry for MembershipDataViewModel by forwarding to
 * KeyModule.provide(), so get() always returns a boxed true.
 */
package com.quarevio.app.ui.membership.quarevio_plus;

import dagger.internal.Factory;

public final class MembershipDataViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<Boolean> {
  @Override
  public Boolean get() {
    return provide();
  }

  public static MembershipDataViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static boolean provide() {
    return MembershipDataViewModel_HiltModules.KeyModule.provide();
  }

  /**
   * Class initialization of this holder runs once, so every create() call returns the same
   * instance.
   */
  private static final class InstanceHolder {
    static final MembershipDataViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new MembershipDataViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
