package com.quarevio.app.ui.card;

/**
 * A class to avoid errors when using the @{@link LazyClassKey} annotation in modules.
 */
public final class MyCardsViewModel_HiltModules_KeyModule_Provide_LazyMapKey {
  /**
   * Internal field to force early errors when generating java file.
   */
  static MyCardsViewModel keepFieldType;

  /**
   * This is used in the generated code to determine what string to use to look up the Map. Having
   * this field automatically generated in the Map ensures the keys and the Map lookup are always
   * consistent.
   */
  public static String lazyClassKeyName = "com.quarevio.app.ui.card.MyCardsViewModel";
}
