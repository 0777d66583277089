package com.quarevio.app.ui.plan_americano;

/**
 * The Hilt<->Dagger contract for keys in `@Binds` `@IntoMap` methods.
 */
public final class PlanRenewalViewModel_HiltModules_BindsModule_Binds_LazyMapKey {
  static PlanRenewalViewModel keepFieldType;

  /**
   * Must equal PlanRenewalViewModel's fully qualified name; change it together with any rename or
   * move.
   */
  public static String lazyClassKeyName = "com.quarevio.app.ui.plan_americano.PlanRenewalViewModel";
}
