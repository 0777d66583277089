package com.quarevio.app.ui.membership;

import dagger.internal.Factory;

/**
 * Wraps KeyModule.provide in a Boolean factory. Both get() and the static provide() return the
 * module's constant true, and create() always returns the same instance.
 */
public final class MembershipDetailViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<Boolean> {
  @Override
  public Boolean get() {
    return provide();
  }

  public static MembershipDetailViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static boolean provide() {
    return MembershipDetailViewModel_HiltModules.KeyModule.provide();
  }

  /**
   * INSTANCE is created when this holder class is first initialized, which happens on the first
   * create() call.
   */
  private static final class InstanceHolder {
    static final MembershipDetailViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new MembershipDetailViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
