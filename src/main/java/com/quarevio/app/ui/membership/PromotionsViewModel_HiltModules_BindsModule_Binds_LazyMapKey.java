/*
 * Links the BindsModule entry to the fully qualified class name used as its key.
 */
package com.quarevio.app.ui.membership;

public final class PromotionsViewModel_HiltModules_BindsModule_Binds_LazyMapKey {
  @SuppressWarnings("rawtypes")
  static PromotionsViewModel keepFieldType;

  public static String lazyClassKeyName = "com.quarevio.app.ui.membership.PromotionsViewModel";
}
