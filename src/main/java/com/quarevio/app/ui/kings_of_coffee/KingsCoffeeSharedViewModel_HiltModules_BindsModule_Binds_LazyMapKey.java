package com.quarevio.app.ui.kings_of_coffee;

/**
 * Generates keep rules for {@code dagger.multibindings.LazyClassKeyMap}, referenced in {@link KingsCoffeeSharedViewModel_HiltModules.BindsModule#binds}.
 */
public final class KingsCoffeeSharedViewModel_HiltModules_BindsModule_Binds_LazyMapKey {
  /**
   * References a generated code dependency to ensure that the R8 optimizer won't remove the given
   * class.
   */
  static KingsCoffeeSharedViewModel keepFieldType;

  /**
   * The fully-qualified class name that we use in a map key.
   */
  public static String lazyClassKeyName =
      "com.quarevio.app.ui.kings_of_coffee.KingsCoffeeSharedViewModel";
}
