/*
 * Holds the BindsModule key name, which must equal ForgotPasswordViewModel's fully qualified class
 * name.
 */
package com.quarevio.app.ui.forgot_password;

public final class ForgotPasswordViewModel_HiltModules_BindsModule_Binds_LazyMapKey {
  static ForgotPasswordViewModel keepFieldType;

  public static String lazyClassKeyName = "com.quarevio.app.ui.forgot_password.ForgotPasswordViewModel";
}
