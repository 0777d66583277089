/*
 * Registers StartSessionViewModel in Hilt's view-model maps through two Dagger modules keyed
 * lazily by the same class. BindsModule maps the key to the concrete view model as a ViewModel.
 * KeyModule maps that key to true, so the class is listed as available.
 */
package com.quarevio.app.ui.login;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Module;
import dagger.Provides;
import dagger.multibindings.IntoMap;
import dagger.multibindings.LazyClassKey;

public final class StartSessionViewModel_HiltModules {
  private StartSessionViewModel_HiltModules() {
  }

  @Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    @Binds
    @IntoMap
    @LazyClassKey(StartSessionViewModel.class)
    public abstract ViewModel binds(StartSessionViewModel vm);
  }

  @Module
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoMap
    @LazyClassKey(StartSessionViewModel.class)
    public static boolean provide() {
      return true;
    }
  }
}
