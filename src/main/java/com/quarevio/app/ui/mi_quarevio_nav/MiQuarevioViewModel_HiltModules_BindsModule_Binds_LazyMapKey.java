/*
 * Holds MiQuarevioViewModel's fully qualified name as the string key for the BindsModule map
 * entry.
 */
package com.quarevio.app.ui.mi_quarevio_nav;

public final class MiQuarevioViewModel_HiltModules_BindsModule_Binds_LazyMapKey {
  public static String lazyClassKeyName = "com.quarevio.app.ui.mi_quarevio_nav.MiQuarevioViewModel";

  static MiQuarevioViewModel keepFieldType;
}
