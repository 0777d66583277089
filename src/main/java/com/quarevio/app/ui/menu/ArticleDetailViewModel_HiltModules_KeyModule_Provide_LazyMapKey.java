package com.quarevio.app.ui.menu;

/**
 * Holds the class name used as the lazy class key.
 */
public final class ArticleDetailViewModel_HiltModules_KeyModule_Provide_LazyMapKey {
  /**
   * Field typed with the key class.
   */
  static ArticleDetailViewModel keepFieldType;

  /**
   * The string key of the map.
   */
  public static String lazyClassKeyName = "com.quarevio.app.ui.menu.ArticleDetailViewModel";
}
