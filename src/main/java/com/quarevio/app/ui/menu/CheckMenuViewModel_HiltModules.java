/*
 * Places CheckMenuViewModel in two Dagger map multibindings under one lazy class key. BindsModule
 * maps the key to the view model as a ViewModel, and KeyModule maps it to true.
 */
package com.quarevio.app.ui.menu;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Module;
import dagger.Provides;
import dagger.multibindings.IntoMap;
import dagger.multibindings.LazyClassKey;

public final class CheckMenuViewModel_HiltModules {
  private CheckMenuViewModel_HiltModules() {
  }

  @Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    @Binds
    @IntoMap
    @LazyClassKey(CheckMenuViewModel.class)
    public abstract ViewModel binds(CheckMenuViewModel checkMenuViewModel);
  }

  @Module
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoMap
    @LazyClassKey(CheckMenuViewModel.class)
    public static boolean provide() {
      return true;
    }
  }
}
