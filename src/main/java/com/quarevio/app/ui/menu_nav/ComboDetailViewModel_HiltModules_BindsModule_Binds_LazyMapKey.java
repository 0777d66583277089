package com.quarevio.app.ui.menu_nav;

/**
 * Holds the lazy class key name of the ComboDetailViewModel binding and keeps its value type.
 */
public final class ComboDetailViewModel_HiltModules_BindsModule_Binds_LazyMapKey {
  /**
   * This must equal ComboDetailViewModel's fully qualified name, or the keyed lookup misses.
   */
  public static String lazyClassKeyName = "com.quarevio.app.ui.menu_nav.ComboDetailViewModel";

  static ComboDetailViewModel keepFieldType;
}
