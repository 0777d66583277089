/*
 * Records SignupBirthdayViewModel's full class name, which must match the class, for the binds map
 * key.
 */
package com.quarevio.app.ui.signup;

public final class SignupBirthdayViewModel_HiltModules_BindsModule_Binds_LazyMapKey {
  static SignupBirthdayViewModel keepFieldType;

  public static String lazyClassKeyName = "com.quarevio.app.ui.signup.SignupBirthdayViewModel";
}
