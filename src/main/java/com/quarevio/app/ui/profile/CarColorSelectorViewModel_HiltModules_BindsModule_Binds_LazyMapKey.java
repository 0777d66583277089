/*
 * Holds the string form of the BindsModule map key, which has to match CarColorSelectorViewModel's
 * fully qualified class name.
 */
package com.quarevio.app.ui.profile;

public final class CarColorSelectorViewModel_HiltModules_BindsModule_Binds_LazyMapKey {
  public static String lazyClassKeyName = "com.quarevio.app.ui.profile.CarColorSelectorViewModel";
  
  static CarColorSelectorViewModel keepFieldType = null;
}
