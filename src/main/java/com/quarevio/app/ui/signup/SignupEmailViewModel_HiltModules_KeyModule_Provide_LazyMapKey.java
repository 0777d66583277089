/*
 * Records SignupEmailViewModel's full class name, which must match the class, for the key-module
 * map entry.
 */
package com.quarevio.app.ui.signup;

public final class SignupEmailViewModel_HiltModules_KeyModule_Provide_LazyMapKey {
  static SignupEmailViewModel keepFieldType;

  public static String lazyClassKeyName = "com.quarevio.app.ui.signup.SignupEmailViewModel";
}
