/*
 * Registers AddNewPaymentCardViewModel under one lazy class key in two maps. BindsModule puts the
 * view model into a map of ViewModel bindings, and KeyModule puts true into a map of booleans.
 * Private constructors prevent instantiation.
 */
package com.quarevio.app.ui.card;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Provides;
import dagger.multibindings.IntoMap;
import dagger.multibindings.LazyClassKey;

public final class AddNewPaymentCardViewModel_HiltModules {
  private AddNewPaymentCardViewModel_HiltModules() {
  }

  @dagger.Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    @Binds
    @IntoMap
    @LazyClassKey(AddNewPaymentCardViewModel.class)
    public abstract ViewModel binds(AddNewPaymentCardViewModel vm);
  }

  @dagger.Module
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoMap
    @LazyClassKey(AddNewPaymentCardViewModel.class)
    public static boolean provide() {
      return true;
    }
  }
}
