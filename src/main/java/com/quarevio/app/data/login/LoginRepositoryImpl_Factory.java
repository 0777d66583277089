/*
 * A Dagger factory that builds LoginRepositoryImpl from a LoginRemoteDataSource and a
 * ResponseHandler. The providers are stored at construction and queried only when get runs. Each
 * get call therefore pulls its dependencies from them at that moment and returns a new repository
 * through newInstance.
 */
package com.quarevio.app.data.login;

import com.quarevio.app.core.network.api.ResponseHandler;
import com.quarevio.app.data.source.LoginRemoteDataSource;

import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.Providers;

@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava"
})
public final class LoginRepositoryImpl_Factory implements Factory<LoginRepositoryImpl> {
  private final Provider<LoginRemoteDataSource> loginRemoteDataSourceProvider;

  private final Provider<ResponseHandler> responseHandlerProvider;

  public LoginRepositoryImpl_Factory(
      Provider<LoginRemoteDataSource> loginRemoteDataSourceProvider,
      Provider<ResponseHandler> responseHandlerProvider) {
    this.loginRemoteDataSourceProvider = loginRemoteDataSourceProvider;
    this.responseHandlerProvider = responseHandlerProvider;
  }

  @Override
  public LoginRepositoryImpl get() {
    return newInstance(loginRemoteDataSourceProvider.get(), responseHandlerProvider.get());
  }

  // Accepts javax.inject providers and wraps each one with Providers.asDaggerProvider, so both
  // create overloads end up holding the same kind of provider fields.
  public static LoginRepositoryImpl_Factory create(
      javax.inject.Provider<LoginRemoteDataSource> loginRemoteDataSourceProvider,
      javax.inject.Provider<ResponseHandler> responseHandlerProvider) {
    return new LoginRepositoryImpl_Factory(Providers.asDaggerProvider(loginRemoteDataSourceProvider), Providers.asDaggerProvider(responseHandlerProvider));
  }

  public static LoginRepositoryImpl_Factory create(
      Provider<LoginRemoteDataSource> loginRemoteDataSourceProvider,
      Provider<ResponseHandler> responseHandlerProvider) {
    return new LoginRepositoryImpl_Factory(loginRemoteDataSourceProvider, responseHandlerProvider);
  }

  // Builds the repository directly from dependencies the caller has already resolved, without
  // going through any provider.
  public static LoginRepositoryImpl newInstance(LoginRemoteDataSource loginRemoteDataSource,
      ResponseHandler responseHandler) {
    return new LoginRepositoryImpl(loginRemoteDataSource, responseHandler);
  }
}
