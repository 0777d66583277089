package com.quarevio.app.ui.kings_of_coffee;

/**
 * A class to be the "key" object for including multibinding LazyClassKey for binding into a map.
 */
public final class KingsCoffeeGenericResponseViewModel_HiltModules_BindsModule_Binds_LazyMapKey {
  /**
   * Must stay equal to KingsCoffeeGenericResponseViewModel's fully qualified name, or keyed lookup
   * fails.
   */
  public static String lazyClassKeyName = "com.quarevio.app.ui.kings_of_coffee.KingsCoffeeGenericResponseViewModel";

  static KingsCoffeeGenericResponseViewModel keepFieldType;
}
