/*
 * Stores the BindsModule map entry's key as a class-name string. Its unused field's type refers to
 * OnboardingViewModel.
 */
package com.quarevio.app.ui.onboarding;

public final class OnboardingViewModel_HiltModules_BindsModule_Binds_LazyMapKey {
  public static String lazyClassKeyName = "com.quarevio.app.ui.onboarding.OnboardingViewModel";

  @SuppressWarnings("unused")
  static OnboardingViewModel keepFieldType;
}
