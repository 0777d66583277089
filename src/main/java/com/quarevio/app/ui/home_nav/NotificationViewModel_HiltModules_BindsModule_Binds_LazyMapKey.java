package com.quarevio.app.ui.home_nav;

/**
 * A class to be the "key" object for including multibinding LazyClassKey for binding into a map.
 */
public final class NotificationViewModel_HiltModules_BindsModule_Binds_LazyMapKey {
  /**
   * Must equal NotificationViewModel's fully qualified name, or keyed lookup misses.
   */
  public static String lazyClassKeyName = "com.quarevio.app.ui.home_nav.NotificationViewModel";

  static NotificationViewModel keepFieldType;
}
