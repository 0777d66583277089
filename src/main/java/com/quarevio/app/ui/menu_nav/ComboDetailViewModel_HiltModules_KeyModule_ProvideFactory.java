/*
 * Supplies the ComboDetailViewModel key marker to Dagger. get() boxes the true from
 * KeyModule.provide(), and create() returns one shared instance.
 */
package com.quarevio.app.ui.menu_nav;

import dagger.internal.Factory;

public final class ComboDetailViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<Boolean> {
  @Override
  public Boolean get() {
    return provide();
  }

  public static ComboDetailViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static boolean provide() {
    return ComboDetailViewModel_HiltModules.KeyModule.provide();
  }

  /**
   * Lazy holder: INSTANCE is built only when create() first reads this class, and the JVM's class
   * initialization makes that happen once.
   */
  private static final class InstanceHolder {
    static final ComboDetailViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new ComboDetailViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
