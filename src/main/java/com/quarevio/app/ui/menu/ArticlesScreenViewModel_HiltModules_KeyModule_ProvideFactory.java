/*
 * Returns KeyModule's map value for ArticlesScreenViewModel, always true, boxed as a Boolean
 * through a single stateless shared instance.
 */
package com.quarevio.app.ui.menu;

import dagger.internal.Factory;

public final class ArticlesScreenViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<Boolean> {
  @Override
  public Boolean get() {
    return provide();
  }

  public static ArticlesScreenViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static boolean provide() {
    return ArticlesScreenViewModel_HiltModules.KeyModule.provide();
  }

  /**
   * The holder idiom creates INSTANCE only when create() first touches it, and JVM class
   * initialization makes that thread-safe.
   */
  private static final class InstanceHolder {
    static final ArticlesScreenViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new ArticlesScreenViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
