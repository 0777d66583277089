/*
 * Factory for SignupTermsViewModel, which has no dependencies. get() calls newInstance, which
 * constructs a new view model on every call, and create() returns one lazily built shared factory.
 */
package com.quarevio.app.ui.signup;

import dagger.internal.Factory;

@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava"
})
public final class SignupTermsViewModel_Factory implements Factory<SignupTermsViewModel> {
  @Override
  public SignupTermsViewModel get() {
    return newInstance();
  }

  public static SignupTermsViewModel_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static SignupTermsViewModel newInstance() {
    return new SignupTermsViewModel();
  }

  // This uses the same lazy holder pattern as the other stateless factories; INSTANCE is created
  // on first access.
  private static final class InstanceHolder {
    static final SignupTermsViewModel_Factory INSTANCE = new SignupTermsViewModel_Factory();
  }
}
