/*
 * Resolves this module's data binding classes. getDataBinder turns a layout resource id into a
 * small internal id, checks the root view's tag against the tag string for that layout, and builds
 * the matching binding class. getLayoutId maps a tag back to its resource, convertBrIdToString
 * names variable ids, and collectDependencies adds the mappers of library modules. For each
 * layout, three tables must agree: the resource-to-internal map, the tag check in the switch and
 * the tag-to-resource map.
 */
package com.ixvarex.zip;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import app.databinding.ActivityMainBindingImpl;
import app.databinding.DialogBrowseBindingImpl;
import app.databinding.DialogDeleteBindingImpl;
import app.databinding.DialogLoadingBindingImpl;
import app.databinding.DialogPasswordBindingImpl;
import app.databinding.DialogRenameBindingImpl;
import app.databinding.DialogReplaceBindingImpl;
import app.databinding.DialogResultBindingImpl;
import app.databinding.DialogSortBindingImpl;
import app.databinding.FragmentBrowseBindingImpl;
import app.databinding.FragmentCompressBindingImpl;
import app.databinding.FragmentCompressSelectBindingImpl;
import app.databinding.FragmentExtractBindingImpl;
import app.databinding.FragmentExtractSelectBindingImpl;
import app.databinding.FragmentHomeBindingImpl;
import app.databinding.FragmentLoadingBindingImpl;
import app.databinding.FragmentMyFileBindingImpl;
import app.databinding.ItemAddressBarBindingImpl;
import app.databinding.ItemBrowseBindingImpl;
import app.databinding.ItemMyFileBindingImpl;
import app.databinding.ItemSelectCompressBindingImpl;
import app.databinding.ItemSelectExtractBindingImpl;
import app.databinding.ItemSortBindingImpl;

/** Hand-written app mapper, as the data binding compiler would generate it: layout id and root tag to binding class. */
public class DataBinderMapperImpl extends DataBinderMapper {
    /**
     * Internal ids start at 1 because SparseIntArray.get returns 0 for a missing key, so 0 means
     * "not one of this module's layouts".
     */
    private static final int LAYOUT_ACTIVITYMAIN = 1;
    private static final int LAYOUT_DIALOGBROWSE = 2;
    private static final int LAYOUT_DIALOGDELETE = 3;
    private static final int LAYOUT_DIALOGLOADING = 4;
    private static final int LAYOUT_DIALOGPASSWORD = 5;
    private static final int LAYOUT_DIALOGRENAME = 6;
    private static final int LAYOUT_DIALOGREPLACE = 7;
    private static final int LAYOUT_DIALOGRESULT = 8;
    private static final int LAYOUT_DIALOGSORT = 9;
    private static final int LAYOUT_FRAGMENTBROWSE = 10;
    private static final int LAYOUT_FRAGMENTCOMPRESS = 11;
    private static final int LAYOUT_FRAGMENTCOMPRESSSELECT = 12;
    private static final int LAYOUT_FRAGMENTEXTRACT = 13;
    private static final int LAYOUT_FRAGMENTEXTRACTSELECT = 14;
    private static final int LAYOUT_FRAGMENTHOME = 15;
    private static final int LAYOUT_FRAGMENTLOADING = 16;
    private static final int LAYOUT_FRAGMENTMYFILE = 17;
    private static final int LAYOUT_ITEMADDRESSBAR = 18;
    private static final int LAYOUT_ITEMBROWSE = 19;
    private static final int LAYOUT_ITEMMYFILE = 20;
    private static final int LAYOUT_ITEMSELECTCOMPRESS = 21;
    private static final int LAYOUT_ITEMSELECTEXTRACT = 22;
    /**
     * The constants, the puts below, the switch cases and the tag table each hold 23 entries.
     * Adding a layout means adding one entry to each of them.
     */
    private static final int LAYOUT_ITEMSORT = 23;

    /**
     * The capacity of 23 matches the number of puts, so the array does not have to grow while the
     * static block fills it.
     */
    private static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(23);

    static {
        // Keyed by R.layout values, this table is filled once, when the class loads.
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_main, LAYOUT_ACTIVITYMAIN);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_browse, LAYOUT_DIALOGBROWSE);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_delete, LAYOUT_DIALOGDELETE);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_loading, LAYOUT_DIALOGLOADING);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_password, LAYOUT_DIALOGPASSWORD);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_rename, LAYOUT_DIALOGRENAME);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_replace, LAYOUT_DIALOGREPLACE);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_result, LAYOUT_DIALOGRESULT);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_sort, LAYOUT_DIALOGSORT);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_browse, LAYOUT_FRAGMENTBROWSE);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_compress, LAYOUT_FRAGMENTCOMPRESS);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_compress_select, LAYOUT_FRAGMENTCOMPRESSSELECT);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_extract, LAYOUT_FRAGMENTEXTRACT);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_extract_select, LAYOUT_FRAGMENTEXTRACTSELECT);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_home, LAYOUT_FRAGMENTHOME);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_loading, LAYOUT_FRAGMENTLOADING);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_my_file, LAYOUT_FRAGMENTMYFILE);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_address_bar, LAYOUT_ITEMADDRESSBAR);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_browse, LAYOUT_ITEMBROWSE);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_my_file, LAYOUT_ITEMMYFILE);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_select_compress, LAYOUT_ITEMSELECTCOMPRESS);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_select_extract, LAYOUT_ITEMSELECTEXTRACT);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_sort, LAYOUT_ITEMSORT);
    }

    /**
     * Example: inflating item_sort passes R.layout.item_sort, which maps to 23. The root must then
     * carry the tag "layout/item_sort_0", and an ItemSortBindingImpl is returned. The same id with
     * a root tagged "layout/item_browse_0" throws IllegalArgumentException naming that tag.
     */
    @Override
    public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
        int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
        // A resource id missing from the table maps to 0 and falls through to the null return, so
        // this mapper does not claim layouts that belong to other modules.
        if (localizedLayoutId > 0) {
            final Object tag = view.getTag();
            // The root of a known layout must carry its tag. A missing tag is an error here rather
            // than a null result.
            if (tag == null) {
                throw new RuntimeException("view must have a tag");
            }
            // Cases are matched by value, so their order in the switch does not matter. Each case
            // accepts exactly one tag string built from its layout name, so a layout and its tag
            // must be renamed together.
            switch (localizedLayoutId) {
                case LAYOUT_ACTIVITYMAIN:
                    // equals is called on the literal, so a tag that is not a String fails the
                    // test and reaches the throw.
                    if ("layout/activity_main_0".equals(tag)) {
                        return new ActivityMainBindingImpl(component, view);
                    }
                    // The message names both the layout and the tag received, for example "The tag
                    // for activity_main is invalid. Received: layout/dialog_sort_0".
                    throw new IllegalArgumentException("The tag for activity_main is invalid. Received: " + tag);
                case LAYOUT_DIALOGBROWSE:
                    if ("layout/dialog_browse_0".equals(tag)) {
                        return new DialogBrowseBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for dialog_browse is invalid. Received: " + tag);
                case LAYOUT_DIALOGDELETE:
                    if ("layout/dialog_delete_0".equals(tag)) {
                        return new DialogDeleteBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for dialog_delete is invalid. Received: " + tag);
                case LAYOUT_DIALOGLOADING:
                    if ("layout/dialog_loading_0".equals(tag)) {
                        return new DialogLoadingBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for dialog_loading is invalid. Received: " + tag);
                case LAYOUT_DIALOGPASSWORD:
                    if ("layout/dialog_password_0".equals(tag)) {
                        return new DialogPasswordBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for dialog_password is invalid. Received: " + tag);
                case LAYOUT_DIALOGRENAME:
                    if ("layout/dialog_rename_0".equals(tag)) {
                        return new DialogRenameBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for dialog_rename is invalid. Received: " + tag);
                case LAYOUT_DIALOGREPLACE:
                    if ("layout/dialog_replace_0".equals(tag)) {
                        return new DialogReplaceBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for dialog_replace is invalid. Received: " + tag);
                case LAYOUT_DIALOGRESULT:
                    if ("layout/dialog_result_0".equals(tag)) {
                        return new DialogResultBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for dialog_result is invalid. Received: " + tag);
                case LAYOUT_DIALOGSORT:
                    if ("layout/dialog_sort_0".equals(tag)) {
                        return new DialogSortBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for dialog_sort is invalid. Received: " + tag);
                // The fragment layouts use internal ids 10 to 17 and follow the same pattern: one
                // tag string each, and an exception on a mismatch.
                case LAYOUT_FRAGMENTBROWSE:
                    if ("layout/fragment_browse_0".equals(tag)) {
                        return new FragmentBrowseBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for fragment_browse is invalid. Received: " + tag);
                case LAYOUT_FRAGMENTCOMPRESS:
                    if ("layout/fragment_compress_0".equals(tag)) {
                        return new FragmentCompressBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for fragment_compress is invalid. Received: " + tag);
                case LAYOUT_FRAGMENTCOMPRESSSELECT:
                    if ("layout/fragment_compress_select_0".equals(tag)) {
                        return new FragmentCompressSelectBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for fragment_compress_select is invalid. Received: " + tag);
                case LAYOUT_FRAGMENTEXTRACT:
                    if ("layout/fragment_extract_0".equals(tag)) {
                        return new FragmentExtractBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for fragment_extract is invalid. Received: " + tag);
                case LAYOUT_FRAGMENTEXTRACTSELECT:
                    if ("layout/fragment_extract_select_0".equals(tag)) {
                        return new FragmentExtractSelectBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for fragment_extract_select is invalid. Received: " + tag);
                case LAYOUT_FRAGMENTHOME:
                    if ("layout/fragment_home_0".equals(tag)) {
                        return new FragmentHomeBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for fragment_home is invalid. Received: " + tag);
                case LAYOUT_FRAGMENTLOADING:
                    if ("layout/fragment_loading_0".equals(tag)) {
                        return new FragmentLoadingBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for fragment_loading is invalid. Received: " + tag);
                case LAYOUT_FRAGMENTMYFILE:
                    if ("layout/fragment_my_file_0".equals(tag)) {
                        return new FragmentMyFileBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for fragment_my_file is invalid. Received: " + tag);
                case LAYOUT_ITEMADDRESSBAR:
                    if ("layout/item_address_bar_0".equals(tag)) {
                        return new ItemAddressBarBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for item_address_bar is invalid. Received: " + tag);
                case LAYOUT_ITEMBROWSE:
                    if ("layout/item_browse_0".equals(tag)) {
                        return new ItemBrowseBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for item_browse is invalid. Received: " + tag);
                case LAYOUT_ITEMMYFILE:
                    if ("layout/item_my_file_0".equals(tag)) {
                        return new ItemMyFileBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for item_my_file is invalid. Received: " + tag);
                // The two selection row bindings built here each map five views in their
                // constructors, so these layouts must keep five tagged views with the types those
                // constructors cast to.
                case LAYOUT_ITEMSELECTCOMPRESS:
                    if ("layout/item_select_compress_0".equals(tag)) {
                        return new ItemSelectCompressBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for item_select_compress is invalid. Received: " + tag);
                case LAYOUT_ITEMSELECTEXTRACT:
                    if ("layout/item_select_extract_0".equals(tag)) {
                        return new ItemSelectExtractBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for item_select_extract is invalid. Received: " + tag);
                // ItemSortBindingImpl maps two views, a FrameLayout at index 0 and a TextView at
                // index 1.
                case LAYOUT_ITEMSORT:
                    if ("layout/item_sort_0".equals(tag)) {
                        return new ItemSortBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for item_sort is invalid. Received: " + tag);
            }
        }
        // Reached only for ids that are not in the table, because every case above either returns
        // or throws.
        return null;
    }

    /**
     * Serves roots made of several views. Null or empty input returns null. For a known layout it
     * checks only that the first view has a tag and then returns null, so none of these layouts is
     * bound from a view array.
     */
    @Override
    public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
        if (views == null || views.length == 0) {
            return null;
        }
        int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
        // Only the tag of the first view is checked.
        if (localizedLayoutId > 0 && views[0].getTag() == null) {
            throw new RuntimeException("view must have a tag");
        }
        return null;
    }

    /**
     * Example: "layout/dialog_sort_0" gives R.layout.dialog_sort, while a null or unknown tag
     * gives 0.
     */
    @Override
    public int getLayoutId(String tag) {
        if (tag == null) {
            return 0;
        }
        // The lookup returns a boxed Integer, so a miss can be told apart from a real id before
        // unboxing.
        Integer layoutId = InnerLayoutIdLookup.sKeys.get(tag);
        return layoutId == null ? 0 : layoutId;
    }

    /**
     * An unknown id gives null, which is what SparseArray.get returns for a missing key.
     */
    @Override
    public String convertBrIdToString(int localId) {
        return InnerBrLookup.sKeys.get(localId);
    }

    /**
     * Lists the base adapters mapper and a library module's mapper, so that layouts and variable
     * ids from those modules can be resolved as well.
     */
    @Override
    public List<DataBinderMapper> collectDependencies() {
        ArrayList<DataBinderMapper> result = new ArrayList<>(2);
        result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
        result.add(new com.ixmeren.mylibrary.DataBinderMapperImpl());
        return result;
    }

    /**
     * Names for this module's binding variable ids, read by convertBrIdToString.
     */
    private static class InnerBrLookup {
        /**
         * The capacity of 19 matches the 19 puts below.
         */
        static final SparseArray<String> sKeys = new SparseArray<>(19);

        static {
            // BR._all is the data binding id that stands for every property at once.
            sKeys.put(BR._all, "_all");
            sKeys.put(BR.multiple, "multiple");
            sKeys.put(BR.archiveType, "archiveType");
            sKeys.put(BR.checked, "checked");
            sKeys.put(BR.compressed, "compressed");
            sKeys.put(BR.selectAll, "selectAll");
            sKeys.put(BR.showEmpty, "showEmpty");
            sKeys.put(BR.searchMode, "searchMode");
            // item and listener are the two ids that setVariable compares against in
            // ItemSelectCompressBindingImpl, ItemSelectExtractBindingImpl and ItemSortBindingImpl.
            sKeys.put(BR.item, "item");
            sKeys.put(BR.selectMode, "selectMode");
            sKeys.put(BR.listener, "listener");
            sKeys.put(BR.maxLength, "maxLength");
            sKeys.put(BR.zipOption, "zipOption");
            sKeys.put(BR.title, "title");
            sKeys.put(BR.percent, "percent");
            sKeys.put(BR.name, "name");
            sKeys.put(BR.sortMode, "sortMode");
            sKeys.put(BR.sortOrder, "sortOrder");
            sKeys.put(BR.valid, "valid");
        }
    }

    /**
     * Maps tags to resources, the inverse of the tag checks in getDataBinder. Each key must be the
     * same string that its switch case compares against.
     */
    private static class InnerLayoutIdLookup {
        static final HashMap<String, Integer> sKeys = new HashMap<>(23);

        static {
            // Keys are matched with String.equals, so the case and the trailing "_0" must match
            // exactly.
            sKeys.put("layout/activity_main_0", R.layout.activity_main);
            sKeys.put("layout/dialog_browse_0", R.layout.dialog_browse);
            sKeys.put("layout/dialog_delete_0", R.layout.dialog_delete);
            sKeys.put("layout/dialog_loading_0", R.layout.dialog_loading);
            sKeys.put("layout/dialog_password_0", R.layout.dialog_password);
            sKeys.put("layout/dialog_rename_0", R.layout.dialog_rename);
            sKeys.put("layout/dialog_replace_0", R.layout.dialog_replace);
            sKeys.put("layout/dialog_result_0", R.layout.dialog_result);
            sKeys.put("layout/dialog_sort_0", R.layout.dialog_sort);
            sKeys.put("layout/fragment_browse_0", R.layout.fragment_browse);
            sKeys.put("layout/fragment_compress_0", R.layout.fragment_compress);
            sKeys.put("layout/fragment_compress_select_0", R.layout.fragment_compress_select);
            sKeys.put("layout/fragment_extract_0", R.layout.fragment_extract);
            sKeys.put("layout/fragment_extract_select_0", R.layout.fragment_extract_select);
            sKeys.put("layout/fragment_home_0", R.layout.fragment_home);
            sKeys.put("layout/fragment_loading_0", R.layout.fragment_loading);
            sKeys.put("layout/fragment_my_file_0", R.layout.fragment_my_file);
            sKeys.put("layout/item_address_bar_0", R.layout.item_address_bar);
            sKeys.put("layout/item_browse_0", R.layout.item_browse);
            sKeys.put("layout/item_my_file_0", R.layout.item_my_file);
            sKeys.put("layout/item_select_compress_0", R.layout.item_select_compress);
            sKeys.put("layout/item_select_extract_0", R.layout.item_select_extract);
            sKeys.put("layout/item_sort_0", R.layout.item_sort);
        }
    }
}
