/*
 * Same key name as the BindsModule counterpart, here for the KeyModule entry, and both strings
 * must name the same class.
 */
package com.quarevio.app.ui.geo_permission;

public final class GeolocationPermissionsViewModel_HiltModules_KeyModule_Provide_LazyMapKey {
  public static String lazyClassKeyName = "com.quarevio.app.ui.geo_permission.GeolocationPermissionsViewModel";

  static GeolocationPermissionsViewModel keepFieldType;
}
