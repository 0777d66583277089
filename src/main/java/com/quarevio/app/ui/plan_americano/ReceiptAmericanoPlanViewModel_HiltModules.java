/*
 * Registers ReceiptAmericanoPlanViewModel under its class key in two Dagger multibinding maps:
 * KeyModule adds a constant true marker, and BindsModule adds the view model upcast to ViewModel.
 * Every constructor here is private, so neither the outer class nor either module can be
 * instantiated from outside.
 */
package com.quarevio.app.ui.plan_americano;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Provides;
import dagger.multibindings.IntoMap;
import dagger.multibindings.LazyClassKey;

public final class ReceiptAmericanoPlanViewModel_HiltModules {
  private ReceiptAmericanoPlanViewModel_HiltModules() {
  }

  @dagger.Module
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoMap
    @LazyClassKey(ReceiptAmericanoPlanViewModel.class)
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
    @LazyClassKey(ReceiptAmericanoPlanViewModel.class)
    public abstract ViewModel binds(ReceiptAmericanoPlanViewModel vm);
  }
}
