/*
 * Maps layout resource ids and tagged root views to their generated binding objects for the
 * data-binding runtime. A static table turns the one known layout into a local index,
 * getDataBinder checks the root view's tag against the expected tag string before building the
 * binding, and getLayoutId does the reverse lookup from tag to layout id. The base-adapters mapper
 * is listed as a dependency so the runtime can consult it too, and convertBrIdToString turns BR
 * ids back into their names.
 */
package com.ixmeren.mylibrary;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.ixvarex.zip.BR;
import com.ixvarex.zip.R;

import java.util.ArrayList;
import java.util.List;

import ui.binding.ItemDefaultBindingImpl;

public  class DataBinderMapperImpl extends DataBinderMapper {
    /**
     * Layout id to local index; SparseIntArray.get returns 0 for ids not in the table, and both
     * lookups treat 0 as "not handled here".
     */
    public static final SparseIntArray LAYOUT_IDS;

    static {
        SparseIntArray ids = new SparseIntArray(1);
        ids.put(R.layout.item_default, 1);
        LAYOUT_IDS = ids;
    }

    @Override
    public List<DataBinderMapper> collectDependencies() {
        ArrayList<DataBinderMapper> list = new ArrayList<>(1);
        list.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
        return list;
    }

    @Override
    public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {

        // An unrelated layout id yields 0, so the method returns null and the runtime can try
        // other mappers.
        int localizedLayoutId = LAYOUT_IDS.get(layoutId);
        if (localizedLayoutId > 0) {
            Object tag = view.getTag();
            // A known layout with an untagged root is an error, not a null result.
            if (tag == null) {
                throw new RuntimeException("view must have a tag");
            }

            switch (localizedLayoutId) {
                case 1:
                    // Only this exact tag string matches; any other tag for this layout raises
                    // IllegalArgumentException.
                    if ("layout/item_default_0".equals(tag)) {
                        return new ItemDefaultBindingImpl(component, view);
                    }

                    throw new IllegalArgumentException("The tag for item_default is invalid. Received: " + tag);
                default:
                    return null;
            }
        } else {
            return null;
        }
    }

    @Override
    public ViewDataBinding getDataBinder(DataBindingComponent component,
                                         View[] view, int layoutId) {
        // Only checks that the first view carries a tag when the layout id is known; the method
        // returns null in every case, including known ids and a null or empty array.
        if (view != null && view.length != 0) {
            int localizedLayoutId = LAYOUT_IDS.get(layoutId);
            if (localizedLayoutId > 0 && view[0].getTag() == null) {
                throw new RuntimeException("view must have a tag");
            }
        }
        return null;
    }

    @Override
    public int getLayoutId(String tag) {
        // Inverse of the table: any other tag, including null, gives 0.
        return "layout/item_default_0".equals(tag) ? R.layout.item_default : 0;
    }

    @Override
    public String convertBrIdToString(int localId) {
        // Ids that BR does not name here give null.
        switch (localId) {
            case BR._all:
                return "_all";
            case BR.item:
                return "item";
            case BR.listener:
                return "listener";
            default:
                return null;
        }
    }
}
