/*
 * Holds QrViewModel's qualified name, the string key for the BindsModule entry.
 */
package com.quarevio.app.ui.qr;

public final class QrViewModel_HiltModules_BindsModule_Binds_LazyMapKey {
  static QrViewModel keepFieldType;

  public static String lazyClassKeyName = "com.quarevio.app.ui.qr.QrViewModel";
}
