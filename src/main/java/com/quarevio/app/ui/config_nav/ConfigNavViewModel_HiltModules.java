/*
 * Registers ConfigNavViewModel in two class-keyed maps. BindsModule maps the key to the view model
 * itself, typed as ViewModel. KeyModule maps the same key to true. Both use LazyClassKey, so each
 * key is the class name string.
 */
package com.quarevio.app.ui.config_nav;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Provides;
import dagger.multibindings.IntoMap;
import dagger.multibindings.LazyClassKey;

public final class ConfigNavViewModel_HiltModules {
  private ConfigNavViewModel_HiltModules() {
  }

  @dagger.Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    @Binds
    @IntoMap
    @LazyClassKey(ConfigNavViewModel.class)
    public abstract ViewModel binds(ConfigNavViewModel vm);
  }

  @dagger.Module
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoMap
    @LazyClassKey(ConfigNavViewModel.class)
    public static boolean provide() {
      return true;
    }
  }
}
