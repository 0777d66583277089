package com.quarevio.app.ui.membership;

import dagger.internal.Factory;

/**
 * Wraps KeyModule.provide in a Boolean factory. Both get() and the static provide() return the
 * module's constant true, and create() always hands back the same instance.
 */
public final class MembershipOnboardingViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<Boolean> {
  @Override
  public Boolean get() {
    return provide();
  }

  public static MembershipOnboardingViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static boolean provide() {
    return MembershipOnboardingViewModel_HiltModules.KeyModule.provide();
  }

  /**
   * The holder class is initialized, creating INSTANCE, only on first access through create().
   */
  private static final class InstanceHolder {
    static final MembershipOnboardingViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new MembershipOnboardingViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
