/*
 * Holds the class-name string used as CombosViewModel's lazy map key for KeyModule.
 */
package com.quarevio.app.ui.menu_nav;

public final class CombosViewModel_HiltModules_KeyModule_Provide_LazyMapKey {
  public static String lazyClassKeyName = "com.quarevio.app.ui.menu_nav.CombosViewModel";

  static CombosViewModel keepFieldType;
}
