/*
 * Key name for the KeyModule entry. It matches the BindsModule key, so both entries use
 * SignupTermsViewModel's name.
 */
package com.quarevio.app.ui.signup;

@SuppressWarnings({
    "nullness:initialization.field.uninitialized"
})
public final class SignupTermsViewModel_HiltModules_KeyModule_Provide_LazyMapKey {
  @SuppressWarnings("unused")
  static SignupTermsViewModel keepFieldType;

  public static String lazyClassKeyName = "com.quarevio.app.ui.signup.SignupTermsViewModel";
}
