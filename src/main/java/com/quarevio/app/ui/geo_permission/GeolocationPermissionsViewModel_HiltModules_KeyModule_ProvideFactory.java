/*
 * Supplies KeyModule's boolean through one shared factory: get() boxes the result of provide(),
 * which only delegates to KeyModule.provide().
 */
package com.quarevio.app.ui.geo_permission;

import dagger.internal.Factory;

public final class GeolocationPermissionsViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<Boolean> {
  @Override
  public Boolean get() {
    return provide();
  }

  public static GeolocationPermissionsViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static boolean provide() {
    return GeolocationPermissionsViewModel_HiltModules.KeyModule.provide();
  }

  /**
   * The holder class is initialized on the first create() call, so the single instance is built
   * lazily and only once.
   */
  private static final class InstanceHolder {
    static final GeolocationPermissionsViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new GeolocationPermissionsViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
