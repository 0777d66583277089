/*
 * Names UpdateMembershipConfirmationViewModel as a string key for the lazy boolean entry
 * contributed by KeyModule.
 */
package com.quarevio.app.ui.membership;

public final class UpdateMembershipConfirmationViewModel_HiltModules_KeyModule_Provide_LazyMapKey {
  public static String lazyClassKeyName = "com.quarevio.app.ui.membership.UpdateMembershipConfirmationViewModel";

  static UpdateMembershipConfirmationViewModel keepFieldType;
}
