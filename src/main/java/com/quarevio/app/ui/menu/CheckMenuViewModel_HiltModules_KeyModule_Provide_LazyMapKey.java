package com.quarevio.app.ui.menu;

/**
 * Holds the class name used as the lazy class key.
 */
public final class CheckMenuViewModel_HiltModules_KeyModule_Provide_LazyMapKey {
  /**
   * Field typed with the key class.
   */
  static CheckMenuViewModel keepFieldType;

  /**
   * The string key of the map.
   */
  public static String lazyClassKeyName = "com.quarevio.app.ui.menu.CheckMenuViewModel";
}
