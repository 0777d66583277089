package com.quarevio.app.ui.kings_of_coffee;

/**
 * A class to be the "key" object for including multibinding LazyClassKey for binding into a map.
 */
public final class KingsCoffeeGenericResponseViewModel_HiltModules_KeyModule_Provide_LazyMapKey {
  public static String lazyClassKeyName = "com.quarevio.app.ui.kings_of_coffee.KingsCoffeeGenericResponseViewModel";

  /**
   * This typed field keeps KingsCoffeeGenericResponseViewModel referenced from this key class.
   */
  static KingsCoffeeGenericResponseViewModel keepFieldType;
}
