/*
 * Registers TwoStepValidateCodeViewModel in Hilt's view-model maps through two Dagger modules
 * keyed lazily by its class. BindsModule maps that key to the view model as a ViewModel. KeyModule
 * maps the same key to true, marking the class as present.
 */
package com.quarevio.app.ui.login;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Module;
import dagger.Provides;
import dagger.multibindings.IntoMap;
import dagger.multibindings.LazyClassKey;

public final class TwoStepValidateCodeViewModel_HiltModules {
  private TwoStepValidateCodeViewModel_HiltModules() {
  }

  @Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    @Binds
    @IntoMap
    @LazyClassKey(TwoStepValidateCodeViewModel.class)
    public abstract ViewModel binds(TwoStepValidateCodeViewModel vm);
  }

  @Module
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoMap
    @LazyClassKey(TwoStepValidateCodeViewModel.class)
    public static boolean provide() {
      return true;
    }
  }
}
