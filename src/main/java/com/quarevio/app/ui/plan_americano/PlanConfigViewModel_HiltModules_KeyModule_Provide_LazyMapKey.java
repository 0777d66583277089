package com.quarevio.app.ui.plan_americano;

/**
 * The Hilt<->Dagger contract for keys in `@Provides` `@IntoMap` methods.
 */
public final class PlanConfigViewModel_HiltModules_KeyModule_Provide_LazyMapKey {
  static PlanConfigViewModel keepFieldType;

  /**
   * Must equal PlanConfigViewModel's fully qualified name; change it together with any rename or
   * move.
   */
  public static String lazyClassKeyName = "com.quarevio.app.ui.plan_americano.PlanConfigViewModel";
}
