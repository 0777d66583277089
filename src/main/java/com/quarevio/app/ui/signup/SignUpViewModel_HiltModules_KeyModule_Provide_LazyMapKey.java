/*
 * Holds the class-name string that KeyModule's map entry uses as the key for SignUpViewModel.
 */
package com.quarevio.app.ui.signup;

public final class SignUpViewModel_HiltModules_KeyModule_Provide_LazyMapKey {
  static SignUpViewModel keepFieldType;

  public static String lazyClassKeyName = "com.quarevio.app.ui.signup.SignUpViewModel";
}
