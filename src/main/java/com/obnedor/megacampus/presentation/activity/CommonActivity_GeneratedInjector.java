/*
 * Declares the single method by which a component injects members into a CommonActivity.
 */
package com.obnedor.megacampus.presentation.activity;

public interface CommonActivity_GeneratedInjector {
  void injectCommonActivity(CommonActivity commonActivity);
}
