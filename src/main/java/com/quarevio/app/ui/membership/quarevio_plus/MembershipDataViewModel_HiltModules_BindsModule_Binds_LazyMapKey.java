/*
 * Names MembershipDataViewModel as a string key for its lazy ViewModel map binding. keepFieldType
 * stays null here.
 */
package com.quarevio.app.ui.membership.quarevio_plus;

public final class MembershipDataViewModel_HiltModules_BindsModule_Binds_LazyMapKey {
  public static String lazyClassKeyName = "com.quarevio.app.ui.membership.quarevio_plus.MembershipDataViewModel";

  static MembershipDataViewModel keepFieldType;
}
