/*
 * Builds SignupBirthdayViewModel, which needs no dependencies. create() hands out one shared
 * factory kept in InstanceHolder, while each get() still returns a new view model.
 */
package com.quarevio.app.ui.signup;

import dagger.internal.Factory;

public final class SignupBirthdayViewModel_Factory implements Factory<SignupBirthdayViewModel> {
  @Override
  public SignupBirthdayViewModel get() {
    return newInstance();
  }

  public static SignupBirthdayViewModel_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static SignupBirthdayViewModel newInstance() {
    return new SignupBirthdayViewModel();
  }

  private static final class InstanceHolder {
    static final SignupBirthdayViewModel_Factory INSTANCE = new SignupBirthdayViewModel_Factory();
  }
}
