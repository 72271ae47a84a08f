/*
 * Lets an injector supply the dependencies of a given BalanceInformationFragment.
 */
package com.obnedor.megacampus.presentation.fragments.profile;

public interface BalanceInformationFragment_GeneratedInjector {
  void injectBalanceInformationFragment(BalanceInformationFragment balanceInformationFragment);
}
