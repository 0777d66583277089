/*
 * Holds GeolocationPermissionsGeneralViewModel's fully qualified class name, the string key for
 * the BindsModule map entry.
 */
package com.quarevio.app.ui.shopping_cart;

public final class GeolocationPermissionsGeneralViewModel_HiltModules_BindsModule_Binds_LazyMapKey {
  static GeolocationPermissionsGeneralViewModel keepFieldType;

  public static String lazyClassKeyName = "com.quarevio.app.ui.shopping_cart.GeolocationPermissionsGeneralViewModel";
}
