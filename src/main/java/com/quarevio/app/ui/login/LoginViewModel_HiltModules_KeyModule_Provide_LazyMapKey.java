/*
 * Holds the class name used as the lazy map key for the key-module entry, with a typed field that
 * keeps the class referenced.
 */
package com.quarevio.app.ui.login;

public final class LoginViewModel_HiltModules_KeyModule_Provide_LazyMapKey {
  public static String lazyClassKeyName = "com.quarevio.app.ui.login.LoginViewModel";

  @SuppressWarnings("unused")
  static LoginViewModel keepFieldType;
}
