/*
 * Supplies the KeyModule map value, always true, as a boxed Boolean through one shared factory
 * instance.
 */
package com.quarevio.app.ui.config_nav;

import dagger.internal.Factory;

public final class ConfigNavViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<Boolean> {
  @Override
  public Boolean get() {
    return provide();
  }

  public static ConfigNavViewModel_HiltModules_KeyModule_ProvideFactory create() {
    // The holder class is initialised on first access, so INSTANCE is created once, lazily, under
    // the JVM's class initialisation rules.
    return InstanceHolder.INSTANCE;
  }

  public static boolean provide() {
    return ConfigNavViewModel_HiltModules.KeyModule.provide();
  }

  private static final class InstanceHolder {
    static final ConfigNavViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new ConfigNavViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
