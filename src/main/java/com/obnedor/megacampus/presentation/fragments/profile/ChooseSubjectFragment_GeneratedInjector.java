/*
 * Lets an injector supply the dependencies of a given ChooseSubjectFragment.
 */
package com.obnedor.megacampus.presentation.fragments.profile;

public interface ChooseSubjectFragment_GeneratedInjector {
  void injectChooseSubjectFragment(ChooseSubjectFragment chooseSubjectFragment);
}
