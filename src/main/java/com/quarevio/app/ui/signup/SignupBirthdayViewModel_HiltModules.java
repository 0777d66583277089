/*
 * Registers SignupBirthdayViewModel with Hilt under a lazy class key. KeyModule adds a true flag
 * for the class to a boolean map, and BindsModule adds the view model, typed as ViewModel, under
 * the same key.
 */
package com.quarevio.app.ui.signup;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Provides;
import dagger.multibindings.IntoMap;
import dagger.multibindings.LazyClassKey;

public final class SignupBirthdayViewModel_HiltModules {
  private SignupBirthdayViewModel_HiltModules() {
  }

  @dagger.Module
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoMap
    @LazyClassKey(SignupBirthdayViewModel.class)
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
    @LazyClassKey(SignupBirthdayViewModel.class)
    public abstract ViewModel binds(SignupBirthdayViewModel vm);
  }
}
