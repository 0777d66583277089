/*
 * Holds the fully qualified PromotionsViewModel name keying the KeyModule entry.
 */
package com.quarevio.app.ui.membership;

public final class PromotionsViewModel_HiltModules_KeyModule_Provide_LazyMapKey {
  @SuppressWarnings("rawtypes")
  static PromotionsViewModel keepFieldType;

  public static String lazyClassKeyName = "com.quarevio.app.ui.membership.PromotionsViewModel";
}
