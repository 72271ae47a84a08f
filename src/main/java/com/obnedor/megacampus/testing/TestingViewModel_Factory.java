/*
 * Builds TestingViewModel instances. get reads a PrefsProvider from the stored provider on every
 * call and passes it to newInstance, which invokes the constructor. create only wraps the
 * provider, and newInstance serves callers that already hold the dependency.
 */
package com.obnedor.megacampus.testing;

import com.obnedor.megacampus.core.services.pref.PrefsProvider;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class TestingViewModel_Factory implements Factory<TestingViewModel> {
  private final Provider<PrefsProvider> authProvider;

  public TestingViewModel_Factory(Provider<PrefsProvider> authProvider) {
    this.authProvider = authProvider;
  }

  @Override
  public TestingViewModel get() {
    return newInstance(authProvider.get());
  }

  public static TestingViewModel_Factory create(Provider<PrefsProvider> authProvider) {
    return new TestingViewModel_Factory(authProvider);
  }

  public static TestingViewModel newInstance(PrefsProvider auth) {
    return new TestingViewModel(auth);
  }
}
