package com.quarevio.app.ui.menu_nav;

/**
 * Holds the lazy class key name of the QuarevioMenuViewModel key binding and keeps its type.
 */
public final class QuarevioMenuViewModel_HiltModules_KeyModule_Provide_LazyMapKey {
  /**
   * This must equal QuarevioMenuViewModel's fully qualified name, or the keyed lookup misses.
   */
  public static String lazyClassKeyName = "com.quarevio.app.ui.menu_nav.QuarevioMenuViewModel";

  static QuarevioMenuViewModel keepFieldType;
}
