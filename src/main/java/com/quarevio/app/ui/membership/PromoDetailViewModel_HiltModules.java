/*
 * Adds PromoDetailViewModel to two maps keyed lazily by its class name. BindsModule maps the key
 * to the instance as a ViewModel. KeyModule maps the same key to true, marking the class as one
 * that has a ViewModel binding.
 */
package com.quarevio.app.ui.membership;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Provides;
import dagger.multibindings.IntoMap;
import dagger.multibindings.LazyClassKey;

public final class PromoDetailViewModel_HiltModules {
  private PromoDetailViewModel_HiltModules() {
  }

  @dagger.Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    @Binds
    @IntoMap
    @LazyClassKey(PromoDetailViewModel.class)
    public abstract ViewModel binds(PromoDetailViewModel vm);
  }

  @dagger.Module
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoMap
    @LazyClassKey(PromoDetailViewModel.class)
    public static boolean provide() {
      return true;
    }
  }
}
