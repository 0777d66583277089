/*
 * HomeViewModel's qualified name as a string, for the BindsModule key, and it must keep matching.
 */
package com.quarevio.app.ui.home_nav;

public final class HomeViewModel_HiltModules_BindsModule_Binds_LazyMapKey {
  public static String lazyClassKeyName = "com.quarevio.app.ui.home_nav.HomeViewModel";

  static HomeViewModel keepFieldType;
}
