package com.quarevio.app.ui.menu_nav;

/**
 * Holds the lazy class key name of the ComboEditViewModel key binding and keeps its type.
 */
public final class ComboEditViewModel_HiltModules_KeyModule_Provide_LazyMapKey {
  /**
   * This must equal ComboEditViewModel's fully qualified name, or the keyed lookup misses.
   */
  public static String lazyClassKeyName = "com.quarevio.app.ui.menu_nav.ComboEditViewModel";

  static ComboEditViewModel keepFieldType;
}
