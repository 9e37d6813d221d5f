/*
 * Holds two integer constants that name data-binding fields.
 */
package com.dorvolia.vagent.posb;

public class BR {
  public static final int _all = 0;

  public static final int viewModel = 1;
}
