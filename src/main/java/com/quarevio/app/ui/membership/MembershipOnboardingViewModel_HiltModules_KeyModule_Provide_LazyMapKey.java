package com.quarevio.app.ui.membership;

public final class MembershipOnboardingViewModel_HiltModules_KeyModule_Provide_LazyMapKey {
  // Keeps the view model type referenced so its name stays valid as a lazy class key.
  static MembershipOnboardingViewModel keepFieldType;

  /**
   * Must equal the view model's fully qualified name. Renaming or moving the class requires
   * changing this string too.
   */
  public static String lazyClassKeyName = "com.quarevio.app.ui.membership.MembershipOnboardingViewModel";
}
