package com.quarevio.app.ui.menu_nav;

/**
 * Holds the lazy class key name of the ArticleViewModel binding and keeps its value type.
 */
public final class ArticleViewModel_HiltModules_BindsModule_Binds_LazyMapKey {
  /**
   * This must equal ArticleViewModel's fully qualified name, or the keyed lookup misses.
   */
  public static String lazyClassKeyName = "com.quarevio.app.ui.menu_nav.ArticleViewModel";

  static ArticleViewModel keepFieldType;
}
