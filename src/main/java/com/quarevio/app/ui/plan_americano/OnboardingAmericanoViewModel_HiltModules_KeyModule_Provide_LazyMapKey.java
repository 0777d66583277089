package com.quarevio.app.ui.plan_americano;

/**
 * The Hilt<->Dagger contract for keys in `@Provides` `@IntoMap` methods.
 */
public final class OnboardingAmericanoViewModel_HiltModules_KeyModule_Provide_LazyMapKey {
  static OnboardingAmericanoViewModel keepFieldType;

  /**
   * Must equal the fully qualified name of OnboardingAmericanoViewModel; update it on rename or
   * move.
   */
  public static String lazyClassKeyName = "com.quarevio.app.ui.plan_americano.OnboardingAmericanoViewModel";
}
