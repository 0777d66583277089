package com.quarevio.app.ui.kings_of_coffee;

/**
 * A class to be the "key" object for including multibinding LazyClassKey for binding into a map.
 */
public final class KingsCoffeeDashboardViewModel_HiltModules_KeyModule_Provide_LazyMapKey {
  public static String lazyClassKeyName = "com.quarevio.app.ui.kings_of_coffee.KingsCoffeeDashboardViewModel";

  /**
   * This typed field keeps KingsCoffeeDashboardViewModel referenced from this key class.
   */
  static KingsCoffeeDashboardViewModel keepFieldType;
}
