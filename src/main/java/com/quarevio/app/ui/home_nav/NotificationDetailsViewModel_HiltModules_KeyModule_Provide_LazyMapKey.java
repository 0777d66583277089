/*
 * Name string of NotificationDetailsViewModel for the KeyModule entry, matching the annotation's
 * class.
 */
package com.quarevio.app.ui.home_nav;

public final class NotificationDetailsViewModel_HiltModules_KeyModule_Provide_LazyMapKey {
  public static String lazyClassKeyName = "com.quarevio.app.ui.home_nav.NotificationDetailsViewModel";

  static NotificationDetailsViewModel keepFieldType;
}
