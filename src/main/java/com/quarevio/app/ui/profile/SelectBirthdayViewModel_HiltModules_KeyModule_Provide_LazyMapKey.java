/*
 * Stores SelectBirthdayViewModel's fully qualified class name as the string key for its lazy map
 * entry.
 */
package com.quarevio.app.ui.profile;

public final class SelectBirthdayViewModel_HiltModules_KeyModule_Provide_LazyMapKey {
  static SelectBirthdayViewModel keepFieldType;

  public static String lazyClassKeyName = "com.quarevio.app.ui.profile.SelectBirthdayViewModel";
}
