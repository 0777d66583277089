/*
 * Constructs KingsCoffeeOnboardingViewModel with no dependencies. A single shared factory instance
 * returns a new view model on each get().
 */
package com.quarevio.app.ui.kings_of_coffee;

import dagger.internal.Factory;

public final class KingsCoffeeOnboardingViewModel_Factory implements Factory<KingsCoffeeOnboardingViewModel> {
  @Override
  public KingsCoffeeOnboardingViewModel get() {
    return newInstance();
  }

  public static KingsCoffeeOnboardingViewModel_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static KingsCoffeeOnboardingViewModel newInstance() {
    return new KingsCoffeeOnboardingViewModel();
  }

  /**
   * The holder is initialized on the first create() call, so INSTANCE is built once.
   */
  private static final class InstanceHolder {
    static final KingsCoffeeOnboardingViewModel_Factory INSTANCE = new KingsCoffeeOnboardingViewModel_Factory();
  }
}
