/*
 * Registers NotificationDetailsViewModel under one lazy class key in two maps: KeyModule adds a
 * boolean, and BindsModule adds the instance, typed as ViewModel.
 */
package com.quarevio.app.ui.home_nav;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Provides;
import dagger.multibindings.IntoMap;
import dagger.multibindings.LazyClassKey;

public final class NotificationDetailsViewModel_HiltModules {
  private NotificationDetailsViewModel_HiltModules() {
  }

  @dagger.Module
  public static final class KeyModule {
    private KeyModule() {
    }

    /**
     * The value is fixed at true, so only the presence of the key distinguishes entries in that
     * map.
     */
    @Provides
    @IntoMap
    @LazyClassKey(NotificationDetailsViewModel.class)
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
    @LazyClassKey(NotificationDetailsViewModel.class)
    public abstract ViewModel binds(NotificationDetailsViewModel vm);
  }
}
