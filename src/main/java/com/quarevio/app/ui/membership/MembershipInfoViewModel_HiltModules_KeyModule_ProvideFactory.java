package com.quarevio.app.ui.membership;

import dagger.internal.Factory;

/**
 * Exposes KeyModule.provide as a Boolean factory. Both get() and the static provide() return the
 * module's constant true, and create() returns one shared instance.
 */
public final class MembershipInfoViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<Boolean> {
  @Override
  public Boolean get() {
    return provide();
  }

  public static MembershipInfoViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static boolean provide() {
    return MembershipInfoViewModel_HiltModules.KeyModule.provide();
  }

  /**
   * INSTANCE is built only when the holder class is first initialized, on the first create() call.
   */
  private static final class InstanceHolder {
    static final MembershipInfoViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new MembershipInfoViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
