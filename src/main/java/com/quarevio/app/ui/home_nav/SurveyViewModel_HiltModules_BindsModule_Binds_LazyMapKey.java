package com.quarevio.app.ui.home_nav;

/**
 * A class to be the "key" object for including multibinding LazyClassKey for binding into a map.
 */
public final class SurveyViewModel_HiltModules_BindsModule_Binds_LazyMapKey {
  /**
   * Must equal SurveyViewModel's fully qualified name for the keyed lookup to match.
   */
  public static String lazyClassKeyName = "com.quarevio.app.ui.home_nav.SurveyViewModel";

  static SurveyViewModel keepFieldType;
}
