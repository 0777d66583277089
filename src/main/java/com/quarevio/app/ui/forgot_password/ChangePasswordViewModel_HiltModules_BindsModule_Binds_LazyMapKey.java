/*
 * Names the BindsModule map key, which must match ChangePasswordViewModel's fully qualified class
 * name.
 */
package com.quarevio.app.ui.forgot_password;

public final class ChangePasswordViewModel_HiltModules_BindsModule_Binds_LazyMapKey {
  static ChangePasswordViewModel keepFieldType;

  public static String lazyClassKeyName = "com.quarevio.app.ui.forgot_password.ChangePasswordViewModel";
}
