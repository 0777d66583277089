/*
 * Holds the class-name string that serves as FavoriteViewModel's lazy map key for the KeyModule
 * binding.
 */
package com.quarevio.app.ui.menu_nav;

public final class FavoriteViewModel_HiltModules_KeyModule_Provide_LazyMapKey {
  public static String lazyClassKeyName = "com.quarevio.app.ui.menu_nav.FavoriteViewModel";

  static FavoriteViewModel keepFieldType;
}
