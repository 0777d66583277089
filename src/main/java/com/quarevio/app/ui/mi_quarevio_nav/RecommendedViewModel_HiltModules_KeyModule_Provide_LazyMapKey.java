/*
 * Holds the fully qualified class name that acts as the lazy key for KeyModule's map entry.
 */
package com.quarevio.app.ui.mi_quarevio_nav;

public final class RecommendedViewModel_HiltModules_KeyModule_Provide_LazyMapKey {
  static RecommendedViewModel keepFieldType;

  public static String lazyClassKeyName = "com.quarevio.app.ui.mi_quarevio_nav.RecommendedViewModel";
}
