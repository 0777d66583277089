package com.quarevio.app.ui.home_nav;

/**
 * A class to be the "key" object for including multibinding LazyClassKey for binding into a map.
 */
public final class NotificationViewModel_HiltModules_KeyModule_Provide_LazyMapKey {
  public static String lazyClassKeyName = "com.quarevio.app.ui.home_nav.NotificationViewModel";

  /**
   * This typed field keeps NotificationViewModel referenced from this key class.
   */
  static NotificationViewModel keepFieldType;
}
