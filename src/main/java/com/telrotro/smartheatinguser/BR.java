package com.telrotro.smartheatinguser;

/**
 * Ids of the bindable properties of this module's layouts. 0 stands for every property; the only
 * layout variable is viewModel (ac_scan_serial_number).
 */
public class BR {
  public static final int _all = 0;

  public static final int viewModel = 1;
}
