/*
 * Carries the fully qualified PromotionDetailQrViewModel name that keys the KeyModule entry.
 */
package com.quarevio.app.ui.membership;

public final class PromotionDetailQrViewModel_HiltModules_KeyModule_Provide_LazyMapKey {
  @SuppressWarnings("rawtypes")
  static PromotionDetailQrViewModel keepFieldType;

  public static String lazyClassKeyName = "com.quarevio.app.ui.membership.PromotionDetailQrViewModel";
}
