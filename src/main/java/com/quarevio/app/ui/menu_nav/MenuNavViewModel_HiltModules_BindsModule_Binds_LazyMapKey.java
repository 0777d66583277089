/*
 * Holds the class-name string used as MenuNavViewModel's lazy map key for BindsModule.
 */
package com.quarevio.app.ui.menu_nav;

public final class MenuNavViewModel_HiltModules_BindsModule_Binds_LazyMapKey {
  public static String lazyClassKeyName = "com.quarevio.app.ui.menu_nav.MenuNavViewModel";

  static MenuNavViewModel keepFieldType;
}
