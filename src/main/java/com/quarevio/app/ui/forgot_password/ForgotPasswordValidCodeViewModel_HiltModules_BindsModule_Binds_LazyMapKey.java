/*
 * Records the BindsModule key name, which has to equal ForgotPasswordValidCodeViewModel's fully
 * qualified class name.
 */
package com.quarevio.app.ui.forgot_password;

public final class ForgotPasswordValidCodeViewModel_HiltModules_BindsModule_Binds_LazyMapKey {
  static ForgotPasswordValidCodeViewModel keepFieldType;

  public static String lazyClassKeyName = "com.quarevio.app.ui.forgot_password.ForgotPasswordValidCodeViewModel";
}
