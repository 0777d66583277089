/*
 * Wraps KeyModule.provide() in a factory: get() boxes its true value, and create() always returns
 * the one instance held by InstanceHolder.
 */
package com.quarevio.app.ui.home_nav;

import dagger.internal.Factory;

public final class NotificationDetailsViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<Boolean> {
  @Override
  public Boolean get() {
    return provide();
  }

  public static NotificationDetailsViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static boolean provide() {
    return NotificationDetailsViewModel_HiltModules.KeyModule.provide();
  }

  /**
   * Loaded on the first create(), so the instance is built lazily and only once.
   */
  private static final class InstanceHolder {
    static final NotificationDetailsViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new NotificationDetailsViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
