/*
 * Puts PromotionDetailQrViewModel into two maps under one lazy key, its class name. BindsModule
 * contributes the instance typed as ViewModel, while KeyModule contributes true for the same key
 * so the key set lists this class.
 */
package com.quarevio.app.ui.membership;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Provides;
import dagger.multibindings.IntoMap;
import dagger.multibindings.LazyClassKey;

public final class PromotionDetailQrViewModel_HiltModules {
  private PromotionDetailQrViewModel_HiltModules() {
  }

  @dagger.Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    @Binds
    @IntoMap
    @LazyClassKey(PromotionDetailQrViewModel.class)
    public abstract ViewModel binds(PromotionDetailQrViewModel vm);
  }

  @dagger.Module
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoMap
    @LazyClassKey(PromotionDetailQrViewModel.class)
    public static boolean provide() {
      return true;
    }
  }
}
