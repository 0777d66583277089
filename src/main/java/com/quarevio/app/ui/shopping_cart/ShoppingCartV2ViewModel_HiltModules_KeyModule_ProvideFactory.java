/*
 * Supplies the KeyModule map value as a boxed Boolean. It delegates to KeyModule.provide and hands
 * out one shared factory instance.
 */
package com.quarevio.app.ui.shopping_cart;

import dagger.internal.Factory;

public final class ShoppingCartV2ViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<Boolean> {
  @Override
  public Boolean get() {
    return provide();
  }

  public static ShoppingCartV2ViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static boolean provide() {
    return ShoppingCartV2ViewModel_HiltModules.KeyModule.provide();
  }

  /**
   * The holder class delays building the shared instance until create() first runs. JVM class
   * initialization ensures it is built only once, even when calls overlap.
   */
  private static final class InstanceHolder {
    static final ShoppingCartV2ViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new ShoppingCartV2ViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
