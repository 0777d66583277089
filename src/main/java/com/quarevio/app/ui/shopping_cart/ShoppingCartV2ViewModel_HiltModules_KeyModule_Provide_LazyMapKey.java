/*
 * Stores the lazy map key as the view model's fully qualified class name, plus a field that
 * references its type.
 */
package com.quarevio.app.ui.shopping_cart;

public final class ShoppingCartV2ViewModel_HiltModules_KeyModule_Provide_LazyMapKey {
  static ShoppingCartV2ViewModel keepFieldType;

  public static String lazyClassKeyName = "com.quarevio.app.ui.shopping_cart.ShoppingCartV2ViewModel";
}
