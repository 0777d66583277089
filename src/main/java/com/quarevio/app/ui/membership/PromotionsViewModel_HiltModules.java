/*
 * Registers PromotionsViewModel under a lazy class-name key in two maps. BindsModule supplies the
 * instance as a ViewModel, and KeyModule supplies true under the same key so the class appears in
 * the key map.
 */
package com.quarevio.app.ui.membership;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Provides;
import dagger.multibindings.IntoMap;
import dagger.multibindings.LazyClassKey;

public final class PromotionsViewModel_HiltModules {
  private PromotionsViewModel_HiltModules() {
  }

  @dagger.Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    @Binds
    @IntoMap
    @LazyClassKey(PromotionsViewModel.class)
    public abstract ViewModel binds(PromotionsViewModel vm);
  }

  @dagger.Module
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoMap
    @LazyClassKey(PromotionsViewModel.class)
    public static boolean provide() {
      return true;
    }
  }
}
