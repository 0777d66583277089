/*
 * Holds ChangeLocationViewModel's fully qualified name as the string key for the KeyModule map
 * entry.
 */
package com.quarevio.app.ui.mi_quarevio_nav;

public final class ChangeLocationViewModel_HiltModules_KeyModule_Provide_LazyMapKey {
  public static String lazyClassKeyName = "com.quarevio.app.ui.mi_quarevio_nav.ChangeLocationViewModel";

  static ChangeLocationViewModel keepFieldType;
}
