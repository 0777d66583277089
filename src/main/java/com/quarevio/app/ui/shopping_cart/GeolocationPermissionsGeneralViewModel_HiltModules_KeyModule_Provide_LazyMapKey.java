/*
 * Holds GeolocationPermissionsGeneralViewModel's fully qualified class name, the string key for
 * the KeyModule map entry.
 */
package com.quarevio.app.ui.shopping_cart;

public final class GeolocationPermissionsGeneralViewModel_HiltModules_KeyModule_Provide_LazyMapKey {
  static GeolocationPermissionsGeneralViewModel keepFieldType;

  public static String lazyClassKeyName = "com.quarevio.app.ui.shopping_cart.GeolocationPermissionsGeneralViewModel";
}
