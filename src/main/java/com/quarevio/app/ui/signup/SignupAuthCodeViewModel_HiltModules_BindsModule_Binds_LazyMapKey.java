/*
 * Records SignupAuthCodeViewModel's full class name, which must match the class, for the binds map
 * key.
 */
package com.quarevio.app.ui.signup;

public final class SignupAuthCodeViewModel_HiltModules_BindsModule_Binds_LazyMapKey {
  static SignupAuthCodeViewModel keepFieldType;

  public static String lazyClassKeyName = "com.quarevio.app.ui.signup.SignupAuthCodeViewModel";
}
