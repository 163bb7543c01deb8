/*
 * Holds no state; it only carries the BindingBuildInfo annotation for data binding.
 */
package com.telrotro.smartheatinguser;

import androidx.databinding.BindingBuildInfo;

@BindingBuildInfo
public class DataBindingInfo {
  public DataBindingInfo() {
  }
}
