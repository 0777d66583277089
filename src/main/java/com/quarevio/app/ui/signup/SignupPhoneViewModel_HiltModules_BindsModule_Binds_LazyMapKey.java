/*
 * Holds the fully qualified class name that keys the BindsModule map entry. The unused static
 * field keeps the view model type referenced.
 */
package com.quarevio.app.ui.signup;

@SuppressWarnings({
    "nullness:initialization.field.uninitialized"
})
public final class SignupPhoneViewModel_HiltModules_BindsModule_Binds_LazyMapKey {
  @SuppressWarnings("unused")
  static SignupPhoneViewModel keepFieldType;

  public static String lazyClassKeyName = "com.quarevio.app.ui.signup.SignupPhoneViewModel";
}
