package com.quarevio.app.ui.membership;

public final class MembershipDetailViewModel_HiltModules_BindsModule_Binds_LazyMapKey {
  // Keeps the view model type referenced so its name stays valid as a lazy class key.
  static MembershipDetailViewModel keepFieldType;

  /**
   * Must equal the view model's fully qualified name. Renaming or moving the class requires
   * changing this string too.
   */
  public static String lazyClassKeyName = "com.quarevio.app.ui.membership.MembershipDetailViewModel";
}
