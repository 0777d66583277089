/*
 * Adds PaymentResultViewModel to two maps keyed by its class through LazyClassKey. BindsModule
 * maps the key to the view model as a ViewModel. KeyModule maps the same key to the constant true,
 * so both maps name this view model the same way.
 */
package com.quarevio.app.ui.card;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Provides;
import dagger.multibindings.IntoMap;
import dagger.multibindings.LazyClassKey;

public final class PaymentResultViewModel_HiltModules {
  private PaymentResultViewModel_HiltModules() {
  }

  @dagger.Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    @Binds
    @IntoMap
    @LazyClassKey(PaymentResultViewModel.class)
    public abstract ViewModel binds(PaymentResultViewModel vm);
  }

  @dagger.Module
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoMap
    @LazyClassKey(PaymentResultViewModel.class)
    public static boolean provide() {
      return true;
    }
  }
}
