/*
 * Adds ForgotPasswordValidCodeViewModel to two maps keyed by class name. BindsModule binds the
 * concrete view model as a ViewModel entry. KeyModule contributes true under the same key, so both
 * maps carry one entry for this class.
 */
package com.quarevio.app.ui.forgot_password;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Provides;
import dagger.multibindings.IntoMap;
import dagger.multibindings.LazyClassKey;

public final class ForgotPasswordValidCodeViewModel_HiltModules {
  private ForgotPasswordValidCodeViewModel_HiltModules() {
  }

  @dagger.Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    @Binds
    @IntoMap
    @LazyClassKey(ForgotPasswordValidCodeViewModel.class)
    public abstract ViewModel binds(ForgotPasswordValidCodeViewModel vm);
  }

  @dagger.Module
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoMap
    @LazyClassKey(ForgotPasswordValidCodeViewModel.class)
    public static boolean provide() {
      return true;
    }
  }
}
