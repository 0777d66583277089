/*
 * Exposes KeyModule.provide() as a Factory<Boolean>. create() returns one shared instance, and
 * get() boxes the provide() result, which is true.
 */
package com.quarevio.app.ui.shopping_cart;

import dagger.internal.Factory;

public final class GeolocationPermissionsGeneralViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<Boolean> {
  @Override
  public Boolean get() {
    return provide();
  }

  public static GeolocationPermissionsGeneralViewModel_HiltModules_KeyModule_ProvideFactory create(
      ) {
    return InstanceHolder.INSTANCE;
  }

  public static boolean provide() {
    return GeolocationPermissionsGeneralViewModel_HiltModules.KeyModule.provide();
  }

  /**
   * This holder is loaded on first use, so the JVM's class initialization rules create the single
   * instance lazily and only once.
   */
  private static final class InstanceHolder {
    static final GeolocationPermissionsGeneralViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new GeolocationPermissionsGeneralViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
