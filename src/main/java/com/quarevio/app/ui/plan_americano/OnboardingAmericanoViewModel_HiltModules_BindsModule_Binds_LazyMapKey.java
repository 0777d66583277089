package com.quarevio.app.ui.plan_americano;

/**
 * The Hilt<->Dagger contract for keys in `@Binds` `@IntoMap` methods.
 */
public final class OnboardingAmericanoViewModel_HiltModules_BindsModule_Binds_LazyMapKey {
  static OnboardingAmericanoViewModel keepFieldType;

  /**
   * Must equal the fully qualified name of OnboardingAmericanoViewModel; update it if the class is
   * renamed or moved.
   */
  public static String lazyClassKeyName = "com.quarevio.app.ui.plan_americano.OnboardingAmericanoViewModel";
}
