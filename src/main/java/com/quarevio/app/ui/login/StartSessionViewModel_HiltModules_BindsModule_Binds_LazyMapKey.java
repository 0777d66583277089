/*
 * Holds the class name behind the lazy map key of the binds entry, with a typed field that keeps
 * StartSessionViewModel referenced.
 */
package com.quarevio.app.ui.login;

public final class StartSessionViewModel_HiltModules_BindsModule_Binds_LazyMapKey {
  public static String lazyClassKeyName = "com.quarevio.app.ui.login.StartSessionViewModel";

  @SuppressWarnings("unused")
  static StartSessionViewModel keepFieldType;
}
