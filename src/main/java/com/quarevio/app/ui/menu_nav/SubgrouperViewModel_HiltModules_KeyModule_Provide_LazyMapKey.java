/*
 * Holds SubgrouperViewModel's fully qualified name as the string key for the KeyModule map entry.
 */
package com.quarevio.app.ui.menu_nav;

public final class SubgrouperViewModel_HiltModules_KeyModule_Provide_LazyMapKey {
  public static String lazyClassKeyName = "com.quarevio.app.ui.menu_nav.SubgrouperViewModel";

  static SubgrouperViewModel keepFieldType;
}
