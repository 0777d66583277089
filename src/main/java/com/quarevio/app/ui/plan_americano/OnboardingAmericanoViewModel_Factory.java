/*
 * Supplies OnboardingAmericanoViewModel objects to Dagger; the view model takes no dependencies,
 * so every get() or newInstance() call simply constructs a fresh one.
 */
package com.quarevio.app.ui.plan_americano;

import dagger.internal.Factory;

public final class OnboardingAmericanoViewModel_Factory implements Factory<OnboardingAmericanoViewModel> {
  @Override
  public OnboardingAmericanoViewModel get() {
    return newInstance();
  }

  public static OnboardingAmericanoViewModel_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static OnboardingAmericanoViewModel newInstance() {
    return new OnboardingAmericanoViewModel();
  }

  /**
   * The holder class defers building the shared factory until create() first runs, and JVM class
   * initialisation makes that one-time setup thread-safe.
   */
  private static final class InstanceHolder {
    static final OnboardingAmericanoViewModel_Factory INSTANCE = new OnboardingAmericanoViewModel_Factory();
  }
}
