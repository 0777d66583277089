package com.quarevio.app.ui.kings_of_coffee;

/**
 * A class to be the "key" object for including multibinding LazyClassKey for binding into a map.
 */
public final class KingsCoffeeOnboardingViewModel_HiltModules_BindsModule_Binds_LazyMapKey {
  /**
   * Must equal KingsCoffeeOnboardingViewModel's fully qualified name for the keyed lookup to
   * match.
   */
  public static String lazyClassKeyName = "com.quarevio.app.ui.kings_of_coffee.KingsCoffeeOnboardingViewModel";

  static KingsCoffeeOnboardingViewModel keepFieldType;
}
