/*
 * Names QuarevioPlusViewModel as a string key for the lazy boolean entry contributed by KeyModule.
 */
package com.quarevio.app.ui.membership.quarevio_plus;

public final class QuarevioPlusViewModel_HiltModules_KeyModule_Provide_LazyMapKey {
  public static String lazyClassKeyName = "com.quarevio.app.ui.membership.quarevio_plus.QuarevioPlusViewModel";

  static QuarevioPlusViewModel keepFieldType;
}
