/*
 * Maps a layout resource id to a binding object in two stages. A sparse array turns the id into a
 * small local number, then a switch on that number checks the root view's tag before creating
 * LayoutNoticeBindingImpl. getLayoutId goes the other way, from a tag string to the resource id.
 * Ids this module does not know give null or 0, which lets a merged mapper try other modules.
 */
package com.example.baseutils;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.example.baseutils.databinding.LayoutNoticeBindingImpl;

import java.util.HashMap;

/**
 * Resolves this module's one data-binding layout, layout_notice, to its binding class.
 */
public class DataBinderMapperImpl extends DataBinderMapper {
  /**
   * Local numbers start at 1 because SparseIntArray.get returns 0 for a missing key, so 0 means
   * the layout does not belong to this module.
   */
  private static final int LAYOUT_LAYOUTNOTICE = 1;

  private static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(1);

  static {
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.example.baseutils.R.layout.layout_notice, LAYOUT_LAYOUTNOTICE);
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      final Object tag = view.getTag();
      // A root inflated from this layout carries the layout's tag; an untagged view cannot be
      // checked against it.
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      switch(localizedLayoutId) {
        case  LAYOUT_LAYOUTNOTICE: {
          // Each layout has one fixed tag text. A different tag on a known layout id throws
          // instead of falling through to null.
          if ("layout/layout_notice_0".equals(tag)) {
            return new LayoutNoticeBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for layout_notice is invalid. Received: " + tag);
        }
      }
    }
    return null;
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
    // A null or empty array has nothing to bind.
    if(views == null || views.length == 0) {
      return null;
    }
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      final Object tag = views[0].getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      // layout_notice has a single root, so this switch has no cases and ends in null even for a
      // known id.
      switch(localizedLayoutId) {
      }
    }
    return null;
  }

  @Override
  public int getLayoutId(String tag) {
    // A HashMap accepts null as a key, but a null tag is answered with 0 right away.
    if (tag == null) {
      return 0;
    }
    Integer tmpVal = InnerLayoutIdLookup.sKeys.get(tag);
    // A tag that is not in the map gives 0.
    return tmpVal == null ? 0 : tmpVal;
  }

  /**
   * No layout here has variables; the shared id 0 ("_all") is answered by the adapters
   * library's mapper.
   */
  @Override
  public String convertBrIdToString(int localId) {
    return null;
  }

  private static class InnerLayoutIdLookup {
    /**
     * Holds the single tag entry and is set up only the first time getLayoutId uses it, because it
     * is a nested class.
     */
    static final HashMap<String, Integer> sKeys = new HashMap<String, Integer>(1);

    static {
      sKeys.put("layout/layout_notice_0", com.example.baseutils.R.layout.layout_notice);
    }
  }
}
