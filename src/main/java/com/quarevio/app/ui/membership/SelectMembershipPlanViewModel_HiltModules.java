/*
 * Adds SelectMembershipPlanViewModel to two maps that share one lazy class-name key. BindsModule
 * places the instance there typed as ViewModel. KeyModule places true under the same key,
 * recording that this class has a binding.
 */
package com.quarevio.app.ui.membership;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Provides;
import dagger.multibindings.IntoMap;
import dagger.multibindings.LazyClassKey;

public final class SelectMembershipPlanViewModel_HiltModules {
  private SelectMembershipPlanViewModel_HiltModules() {
  }

  @dagger.Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    @Binds
    @IntoMap
    @LazyClassKey(SelectMembershipPlanViewModel.class)
    public abstract ViewModel binds(SelectMembershipPlanViewModel vm);
  }

  @dagger.Module
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoMap
    @LazyClassKey(SelectMembershipPlanViewModel.class)
    public static boolean provide() {
      return true;
    }
  }
}
