/*
 * Enters PlanConfigViewModel into two Dagger maps under its class key. KeyModule contributes a
 * constant true flag, and BindsModule contributes the view model typed as ViewModel, which Dagger
 * builds from the view model's own dependencies.
 */
package com.quarevio.app.ui.plan_americano;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Provides;
import dagger.multibindings.IntoMap;
import dagger.multibindings.LazyClassKey;

public final class PlanConfigViewModel_HiltModules {
  private PlanConfigViewModel_HiltModules() {
  }

  @dagger.Module
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoMap
    @LazyClassKey(PlanConfigViewModel.class)
    public static boolean provide() {
      // The value is constant, so only the presence of the entry under the key carries meaning.
      return true;
    }
  }

  @dagger.Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    @Binds
    @IntoMap
    @LazyClassKey(PlanConfigViewModel.class)
    public abstract ViewModel binds(PlanConfigViewModel vm);
  }
}
