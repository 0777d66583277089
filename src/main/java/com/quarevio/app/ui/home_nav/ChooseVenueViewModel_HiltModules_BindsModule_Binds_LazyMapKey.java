/*
 * Records ChooseVenueViewModel's qualified name for the BindsModule key, and must follow any
 * rename.
 */
package com.quarevio.app.ui.home_nav;

public final class ChooseVenueViewModel_HiltModules_BindsModule_Binds_LazyMapKey {
  public static String lazyClassKeyName = "com.quarevio.app.ui.home_nav.ChooseVenueViewModel";

  static ChooseVenueViewModel keepFieldType;
}
