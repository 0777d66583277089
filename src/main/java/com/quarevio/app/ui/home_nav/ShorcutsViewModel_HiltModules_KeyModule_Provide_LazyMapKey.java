package com.quarevio.app.ui.home_nav;

/**
 * A class to be the "key" object for including multibinding LazyClassKey for binding into a map.
 */
public final class ShorcutsViewModel_HiltModules_KeyModule_Provide_LazyMapKey {
  public static String lazyClassKeyName = "com.quarevio.app.ui.home_nav.ShorcutsViewModel";

  /**
   * This typed field keeps ShorcutsViewModel referenced from this key class.
   */
  static ShorcutsViewModel keepFieldType;
}
