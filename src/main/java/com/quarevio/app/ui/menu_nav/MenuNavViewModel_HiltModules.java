/*
 * Registers MenuNavViewModel under a lazy class key in two Dagger map multibindings: one maps the
 * key to the view model typed as ViewModel, the other maps the same key to true.
 */
package com.quarevio.app.ui.menu_nav;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Provides;
import dagger.multibindings.IntoMap;
import dagger.multibindings.LazyClassKey;

public final class MenuNavViewModel_HiltModules {
  private MenuNavViewModel_HiltModules() {
  }

  @dagger.Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    @Binds
    @IntoMap
    @LazyClassKey(MenuNavViewModel.class)
    public abstract ViewModel binds(MenuNavViewModel vm);
  }

  @dagger.Module
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoMap
    @LazyClassKey(MenuNavViewModel.class)
    public static boolean provide() {
      return true;
    }
  }
}
