/*
 * Holds the fully qualified class name that serves as the lazy key for the BindsModule map entry.
 */
package com.quarevio.app.ui.mi_quarevio_nav;

public final class MovementDetailViewModel_HiltModules_BindsModule_Binds_LazyMapKey {
  static MovementDetailViewModel keepFieldType;

  public static String lazyClassKeyName = "com.quarevio.app.ui.mi_quarevio_nav.MovementDetailViewModel";
}
