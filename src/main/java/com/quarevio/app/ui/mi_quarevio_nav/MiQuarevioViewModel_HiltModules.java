/*
 * Registers MiQuarevioViewModel in two Dagger multibinding maps, each keyed lazily by its class.
 * BindsModule maps the class to the view model as a ViewModel. KeyModule maps the same class key
 * to true, so the key alone records that Hilt can inject it.
 */
package com.quarevio.app.ui.mi_quarevio_nav;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Provides;
import dagger.multibindings.IntoMap;
import dagger.multibindings.LazyClassKey;

public final class MiQuarevioViewModel_HiltModules {
  private MiQuarevioViewModel_HiltModules() {
  }

  @dagger.Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    @Binds
    @IntoMap
    @LazyClassKey(MiQuarevioViewModel.class)
    public abstract ViewModel binds(MiQuarevioViewModel vm);
  }

  @dagger.Module
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoMap
    @LazyClassKey(MiQuarevioViewModel.class)
    public static boolean provide() {
      return true;
    }
  }
}
