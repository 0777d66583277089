/*
 * Holds QrViewModel's qualified name, the string key for the KeyModule entry.
 */
package com.quarevio.app.ui.qr;

public final class QrViewModel_HiltModules_KeyModule_Provide_LazyMapKey {
  static QrViewModel keepFieldType;

  public static String lazyClassKeyName = "com.quarevio.app.ui.qr.QrViewModel";
}
