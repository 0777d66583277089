/*
 * Holds the KeyModule map key name, which is the same fully qualified ConfigNavViewModel name as
 * in the BindsModule holder.
 */
package com.quarevio.app.ui.config_nav;

public final class ConfigNavViewModel_HiltModules_KeyModule_Provide_LazyMapKey {
  static ConfigNavViewModel keepFieldType;

  public static String lazyClassKeyName = "com.quarevio.app.ui.config_nav.ConfigNavViewModel";
}
