/*
 * Holds the class name behind the binds entry's lazy map key, with a typed field that keeps
 * TwoStepValidateCodeViewModel referenced.
 */
package com.quarevio.app.ui.login;

public final class TwoStepValidateCodeViewModel_HiltModules_BindsModule_Binds_LazyMapKey {
  public static String lazyClassKeyName = "com.quarevio.app.ui.login.TwoStepValidateCodeViewModel";

  @SuppressWarnings("unused")
  static TwoStepValidateCodeViewModel keepFieldType;
}
