/*
 * Names QuarevioPlusResponseViewModel as a string key for the lazy boolean entry contributed by
 * KeyModule.
 */
package com.quarevio.app.ui.membership.quarevio_plus;

public final class QuarevioPlusResponseViewModel_HiltModules_KeyModule_Provide_LazyMapKey {
  public static String lazyClassKeyName = "com.quarevio.app.ui.membership.quarevio_plus.QuarevioPlusResponseViewModel";

  static QuarevioPlusResponseViewModel keepFieldType;
}
