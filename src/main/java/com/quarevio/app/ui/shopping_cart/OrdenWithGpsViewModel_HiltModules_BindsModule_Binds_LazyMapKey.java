/*
 * Holds OrdenWithGpsViewModel's fully qualified class name, the string key for the BindsModule
 * entry.
 */
package com.quarevio.app.ui.shopping_cart;

public final class OrdenWithGpsViewModel_HiltModules_BindsModule_Binds_LazyMapKey {
  static OrdenWithGpsViewModel keepFieldType;

  public static String lazyClassKeyName = "com.quarevio.app.ui.shopping_cart.OrdenWithGpsViewModel";
}
