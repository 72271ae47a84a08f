/*
 * Fixed integer keys numbered 0 to 3, exposed as compile-time constants.
 */
package com.obnedor.megacampus.chat;

public class BR {
  public static final int _all = 0;

  public static final int fr = 1;

  public static final int viewModel = 2;

  public static final int vm = 3;
}
