package com.brace.bracerecyclerview;

import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

/**
 * Mapper of the recycler-view module. The module has no data-binding layouts of its own (its
 * adapters inflate the app's), so no layout id resolves here.
 */
public class DataBinderMapperImpl extends DataBinderMapper {

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    return null;
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
    return null;
  }

  @Override
  public int getLayoutId(String tag) {
    return 0;
  }

  /**
   * No layout here has variables; the shared id 0 ("_all") is answered by the adapters
   * library's mapper.
   */
  @Override
  public String convertBrIdToString(int localId) {
    return null;
  }
}
