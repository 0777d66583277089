/*
 * Records SignupPasswordViewModel's full class name, which must match the class, for the
 * key-module map entry.
 */
package com.quarevio.app.ui.signup;

public final class SignupPasswordViewModel_HiltModules_KeyModule_Provide_LazyMapKey {
  static SignupPasswordViewModel keepFieldType;

  public static String lazyClassKeyName = "com.quarevio.app.ui.signup.SignupPasswordViewModel";
}
