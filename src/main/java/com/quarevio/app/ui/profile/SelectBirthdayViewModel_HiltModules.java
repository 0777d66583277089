/*
 * Registers SelectBirthdayViewModel in two Dagger multibinding maps under one lazy class key.
 * BindsModule maps the key to the view model as a ViewModel value. KeyModule maps it to a constant
 * true Boolean.
 */
package com.quarevio.app.ui.profile;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Provides;
import dagger.multibindings.IntoMap;
import dagger.multibindings.LazyClassKey;

public final class SelectBirthdayViewModel_HiltModules {
  private SelectBirthdayViewModel_HiltModules() {
  }

  @dagger.Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    @Binds
    @IntoMap
    @LazyClassKey(SelectBirthdayViewModel.class)
    public abstract ViewModel binds(SelectBirthdayViewModel vm);
  }

  @dagger.Module
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoMap
    @LazyClassKey(SelectBirthdayViewModel.class)
    public static boolean provide() {return true;}
  }
}
