package com.quarevio.app.ui.plan_americano;

/**
 * The Hilt<->Dagger contract for keys in `@Provides` `@IntoMap` methods.
 */
public final class ReceiptAmericanoPlanViewModel_HiltModules_KeyModule_Provide_LazyMapKey {
  static ReceiptAmericanoPlanViewModel keepFieldType;

  /**
   * Must equal ReceiptAmericanoPlanViewModel's fully qualified name; update it on rename or move.
   */
  public static String lazyClassKeyName = "com.quarevio.app.ui.plan_americano.ReceiptAmericanoPlanViewModel";
}
