/*
 * Exposes KeyModule's boolean marker as a Dagger Factory. get() boxes the result of the static
 * provide(), which delegates to KeyModule.provide() and so returns true on every call. create()
 * hands back one shared instance.
 */
package com.quarevio.app.ui.login;

import dagger.internal.Factory;

public final class StartSessionViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<Boolean> {
  @Override
  public Boolean get() {
    return provide();
  }

  public static StartSessionViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static boolean provide() {
    return StartSessionViewModel_HiltModules.KeyModule.provide();
  }

  private static final class InstanceHolder {
    /**
     * Initialization-on-demand holder: the factory is built when create() first touches this
     * class, and class loading ensures it is built only once.
     */
    static final StartSessionViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new StartSessionViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
