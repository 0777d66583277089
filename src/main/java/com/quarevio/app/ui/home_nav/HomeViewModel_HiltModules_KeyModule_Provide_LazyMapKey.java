/*
 * Same name string, here backing the KeyModule entry for HomeViewModel.
 */
package com.quarevio.app.ui.home_nav;

public final class HomeViewModel_HiltModules_KeyModule_Provide_LazyMapKey {
  public static String lazyClassKeyName = "com.quarevio.app.ui.home_nav.HomeViewModel";

  static HomeViewModel keepFieldType;
}
