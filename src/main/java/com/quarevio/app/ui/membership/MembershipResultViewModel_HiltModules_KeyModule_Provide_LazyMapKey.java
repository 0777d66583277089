/*
 * Records the fully qualified ViewModel name used as the lazy class key of the KeyModule entry
 * that holds true.
 */
package com.quarevio.app.ui.membership;

public final class MembershipResultViewModel_HiltModules_KeyModule_Provide_LazyMapKey {
  @SuppressWarnings("rawtypes")
  static MembershipResultViewModel keepFieldType;

  public static String lazyClassKeyName = "com.quarevio.app.ui.membership.MembershipResultViewModel";
}
