/*
 * Places SurveyViewModel in two Dagger maps keyed by its class: BindsModule exposes the instance
 * as a ViewModel, and KeyModule adds a constant true under the same key.
 */
package com.quarevio.app.ui.home_nav;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Module;
import dagger.Provides;
import dagger.multibindings.IntoMap;
import dagger.multibindings.LazyClassKey;

public final class SurveyViewModel_HiltModules {
  private SurveyViewModel_HiltModules() {}

  @Module
  public abstract static class BindsModule {
    private BindsModule() {}

    /**
     * Binds reuses the existing SurveyViewModel binding rather than adding construction code.
     */
    @Binds
    @IntoMap
    @LazyClassKey(SurveyViewModel.class)
    public abstract ViewModel binds(SurveyViewModel vm);
  }

  @Module
  public static final class KeyModule {
    private KeyModule() {}

    @Provides
    @IntoMap
    @LazyClassKey(SurveyViewModel.class)
    public static boolean provide() {
      return true;
    }
  }
}
