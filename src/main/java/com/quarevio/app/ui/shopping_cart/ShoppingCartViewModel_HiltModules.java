/*
 * Registers ShoppingCartViewModel in two map multibindings keyed by its class. KeyModule
 * contributes a true entry that lists the class as a key, and BindsModule maps the same key to the
 * view model upcast to ViewModel.
 */
package com.quarevio.app.ui.shopping_cart;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Provides;
import dagger.multibindings.IntoMap;
import dagger.multibindings.LazyClassKey;

public final class ShoppingCartViewModel_HiltModules {
  private ShoppingCartViewModel_HiltModules() {
  }

  @dagger.Module
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoMap
    @LazyClassKey(ShoppingCartViewModel.class)
    public static boolean provide() {
      return true;
    }
  }

  @dagger.Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    @Binds
    @IntoMap
    @LazyClassKey(ShoppingCartViewModel.class)
    public abstract ViewModel binds(ShoppingCartViewModel vm);
  }
}
