/*
 * Holds the class-name string used as the KeyModule map key for ContractAmericanoPlanViewModel.
 * The unused field's type refers to that class.
 */
package com.quarevio.app.ui.plan_americano;

public final class ContractAmericanoPlanViewModel_HiltModules_KeyModule_Provide_LazyMapKey {
  public static String lazyClassKeyName = "com.quarevio.app.ui.plan_americano.ContractAmericanoPlanViewModel";

  @SuppressWarnings("unused")
  static ContractAmericanoPlanViewModel keepFieldType;
}
