/*
 * Holds the class name used as the BindsModule map key for HistoryRechargeViewModel. The unused
 * field's type refers to that class.
 */
package com.quarevio.app.ui.plan_americano;

public final class HistoryRechargeViewModel_HiltModules_BindsModule_Binds_LazyMapKey {
  public static String lazyClassKeyName = "com.quarevio.app.ui.plan_americano.HistoryRechargeViewModel";

  @SuppressWarnings("unused")
  static HistoryRechargeViewModel keepFieldType;
}
