/*
 * Names, as a string, the class that BindsModule uses as its key, and must follow any rename or
 * move of it.
 */
package com.quarevio.app.ui.geo_permission;

public final class GeolocationPermissionsViewModel_HiltModules_BindsModule_Binds_LazyMapKey {
  public static String lazyClassKeyName = "com.quarevio.app.ui.geo_permission.GeolocationPermissionsViewModel";

  static GeolocationPermissionsViewModel keepFieldType;
}
