/*
 * Lets an injector supply the dependencies of a given AnnualCalendarFragment.
 */
package com.obnedor.megacampus.presentation.fragments.schedule;

public interface AnnualCalendarFragment_GeneratedInjector {
  void injectAnnualCalendarFragment(AnnualCalendarFragment annualCalendarFragment);
}
