/*
 * Holds the class-name string that serves as ComboPlanViewModel's lazy map key for the BindsModule
 * binding.
 */
package com.quarevio.app.ui.menu_nav;

public final class ComboPlanViewModel_HiltModules_BindsModule_Binds_LazyMapKey {
  public static String lazyClassKeyName = "com.quarevio.app.ui.menu_nav.ComboPlanViewModel";

  static ComboPlanViewModel keepFieldType;
}
