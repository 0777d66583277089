/*
 * Pairs the BindsModule map entry with the ViewModel's fully qualified name, which serves as its
 * lazy class key.
 */
package com.quarevio.app.ui.membership;

public final class MembershipResultViewModel_HiltModules_BindsModule_Binds_LazyMapKey {
  @SuppressWarnings("rawtypes")
  static MembershipResultViewModel keepFieldType;

  public static String lazyClassKeyName = "com.quarevio.app.ui.membership.MembershipResultViewModel";
}
