package com.quarevio.app.ui.home_nav;

/**
 * A class to be the "key" object for including multibinding LazyClassKey for binding into a map.
 */
public final class ShorcutsViewModel_HiltModules_BindsModule_Binds_LazyMapKey {
  /**
   * Must match ShorcutsViewModel's fully qualified name; renaming the class requires updating it.
   */
  public static String lazyClassKeyName = "com.quarevio.app.ui.home_nav.ShorcutsViewModel";

  static ShorcutsViewModel keepFieldType;
}
