/*
 * Stores the BindsModule map key as a string equal to CarTypeSelectorViewModel's fully qualified
 * class name.
 */
package com.quarevio.app.ui.profile;

public final class CarTypeSelectorViewModel_HiltModules_BindsModule_Binds_LazyMapKey {
  public static String lazyClassKeyName = "com.quarevio.app.ui.profile.CarTypeSelectorViewModel";
  
  static CarTypeSelectorViewModel keepFieldType = null;
}
