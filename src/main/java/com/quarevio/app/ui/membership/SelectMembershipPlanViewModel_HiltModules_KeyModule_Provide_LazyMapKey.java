/*
 * Records the fully qualified SelectMembershipPlanViewModel name that serves as the lazy key of
 * the KeyModule entry.
 */
package com.quarevio.app.ui.membership;

public final class SelectMembershipPlanViewModel_HiltModules_KeyModule_Provide_LazyMapKey {
  @SuppressWarnings("rawtypes")
  static SelectMembershipPlanViewModel keepFieldType;

  public static String lazyClassKeyName = "com.quarevio.app.ui.membership.SelectMembershipPlanViewModel";
}
