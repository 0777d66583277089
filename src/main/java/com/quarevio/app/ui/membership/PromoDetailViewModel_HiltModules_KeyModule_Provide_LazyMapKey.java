/*
 * Holds the fully qualified PromoDetailViewModel name that keys the KeyModule entry.
 */
package com.quarevio.app.ui.membership;

public final class PromoDetailViewModel_HiltModules_KeyModule_Provide_LazyMapKey {
  @SuppressWarnings("rawtypes")
  static PromoDetailViewModel keepFieldType;

  public static String lazyClassKeyName = "com.quarevio.app.ui.membership.PromoDetailViewModel";
}
