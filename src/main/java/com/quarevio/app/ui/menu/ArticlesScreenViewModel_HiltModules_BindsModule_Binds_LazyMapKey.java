package com.quarevio.app.ui.menu;

/**
 * Holds the class name used as the lazy class key.
 */
public final class ArticlesScreenViewModel_HiltModules_BindsModule_Binds_LazyMapKey {
  /**
   * Field typed with the key class.
   */
  static ArticlesScreenViewModel keepFieldType;

  /**
   * The string key of the map.
   */
  public static String lazyClassKeyName = "com.quarevio.app.ui.menu.ArticlesScreenViewModel";
}
