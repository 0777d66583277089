package com.quarevio.app.ui.kings_of_coffee;

/**
 * A class to be the "key" object for including multibinding LazyClassKey for binding into a map.
 */
public final class KingsCoffeeDashboardViewModel_HiltModules_BindsModule_Binds_LazyMapKey {
  /**
   * Must equal the fully qualified name of KingsCoffeeDashboardViewModel, including its package.
   */
  public static String lazyClassKeyName = "com.quarevio.app.ui.kings_of_coffee.KingsCoffeeDashboardViewModel";

  static KingsCoffeeDashboardViewModel keepFieldType;
}
