/*
 * Qualified name of NotificationDetailsViewModel backing the BindsModule key, and it must follow
 * any rename or move.
 */
package com.quarevio.app.ui.home_nav;

public final class NotificationDetailsViewModel_HiltModules_BindsModule_Binds_LazyMapKey {
  public static String lazyClassKeyName = "com.quarevio.app.ui.home_nav.NotificationDetailsViewModel";

  static NotificationDetailsViewModel keepFieldType;
}
