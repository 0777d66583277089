/*
 * Declares two Dagger modules that register RecommendedViewModel in class-keyed map multibindings
 * under a shared lazy class key, held as a class name string. KeyModule adds a marker entry and
 * BindsModule adds the instance typed as ViewModel.
 */
package com.quarevio.app.ui.mi_quarevio_nav;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Provides;
import dagger.multibindings.IntoMap;
import dagger.multibindings.LazyClassKey;

public final class RecommendedViewModel_HiltModules {
  private RecommendedViewModel_HiltModules() {
  }

  @dagger.Module
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoMap
    @LazyClassKey(RecommendedViewModel.class)
    public static boolean provide() {
      // Only the key matters; true simply marks the class as present.
      return true;
    }
  }

  @dagger.Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    @Binds
    @IntoMap
    @LazyClassKey(RecommendedViewModel.class)
    public abstract ViewModel binds(RecommendedViewModel vm);
  }
}
