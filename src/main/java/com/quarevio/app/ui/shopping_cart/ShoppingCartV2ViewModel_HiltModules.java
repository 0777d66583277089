/*
 * Registers ShoppingCartV2ViewModel in two map multibindings keyed by its class. KeyModule adds a
 * true entry, so the class shows up among that map's keys. BindsModule maps the same key to the
 * view model upcast to ViewModel.
 */
package com.quarevio.app.ui.shopping_cart;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Provides;
import dagger.multibindings.IntoMap;
import dagger.multibindings.LazyClassKey;

public final class ShoppingCartV2ViewModel_HiltModules {
  private ShoppingCartV2ViewModel_HiltModules() {
  }

  @dagger.Module
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoMap
    @LazyClassKey(ShoppingCartV2ViewModel.class)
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
    @LazyClassKey(ShoppingCartV2ViewModel.class)
    public abstract ViewModel binds(ShoppingCartV2ViewModel vm);
  }
}
