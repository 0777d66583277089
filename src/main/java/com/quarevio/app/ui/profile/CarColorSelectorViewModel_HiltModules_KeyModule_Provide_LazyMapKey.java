/*
 * Holds the string form of the KeyModule map key; it must equal CarColorSelectorViewModel's fully
 * qualified class name.
 */
package com.quarevio.app.ui.profile;

public final class CarColorSelectorViewModel_HiltModules_KeyModule_Provide_LazyMapKey {
  public static String lazyClassKeyName = "com.quarevio.app.ui.profile.CarColorSelectorViewModel";
  
  static CarColorSelectorViewModel keepFieldType = null;
}
