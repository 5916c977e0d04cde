/*
 * Full-screen dialog that lists six sort orders with the saved one checked. The saved choice lives
 * in a SharedPreferences file obtained from App's provider under "KeySort". Picking an entry
 * writes its ordinal there, publishes the SortOrder to sortLiveData of an ActivityViewModel scoped
 * to the hosting activity, refreshes the checkmarks and dismisses. The adapter and the view model
 * are both created lazily on first use.
 */
package com.ixvarex.zip.ui.dialogs.sort;

import android.content.SharedPreferences;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.activity.ComponentActivity;
import androidx.lifecycle.ViewModelProvider;
import androidx.lifecycle.ViewModelStore;
import androidx.lifecycle.viewmodel.CreationExtras;
import androidx.recyclerview.widget.RecyclerView;

import com.ixvarex.zip.App;
import com.ixvarex.zip.R;
import com.ixvarex.zip.viewmodels.ActivityViewModel;

import app.databinding.DialogSortBinding;
import app.model.SortModel;
import app.model.SortOrder;
import ui.dialogs.sort.hilt.HiltSortDialogBase;
import ui.dialogs.sort.hilt.SortDialogListener;

import java.util.ArrayList;
import java.util.List;

import kotlin.Lazy;
import kotlin.jvm.functions.Function0;
import kotlin.LazyKt;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Reflection;

import androidx.fragment.app.FragmentViewModelLazyKt;

import ui.adapter.ItemAdapter;

public final class SortDialog extends HiltSortDialogBase<DialogSortBinding> implements SortDialogListener, ItemAdapter.ItemListener {

    /**
     * Assigned in onDialogReady, and onSortSelected reads it, so a selection cannot be handled
     * before the dialog is ready.
     */
    public SharedPreferences prefs;


    @Override
    public int getLayoutId() {
        return R.layout.dialog_sort;
    }

    @Override
    public void onDialogBackPressed() {
        dismiss();
    }

    @Override
    public void onStartHook() {

    }

    @Override
    public void onDialogReady() {
        prefs = App.getPreferencesProvider().get(requireContext(), "SortFileName");
        getBinding().setListener(this);

        RecyclerView recyclerView = getBinding().recyclerView;
        recyclerView.setAdapter(getAdapter());
        // 2 is the fallback when nothing is saved, which checks DATE_DESC.
        int savedSort = prefs.getInt("KeySort", 2);

        // An entry is checked when the saved int equals its position here, and the int is written
        // as the enum ordinal, so the right entry is checked only while this order matches the
        // declaration order of SortOrder.
        ArrayList<SortModel> sortItems = new ArrayList<>();
        sortItems.add(new SortModel(SortOrder.AZ, savedSort == 0));
        sortItems.add(new SortModel(SortOrder.ZA, savedSort == 1));
        sortItems.add(new SortModel(SortOrder.DATE_DESC, savedSort == 2));
        sortItems.add(new SortModel(SortOrder.DATE_ASC, savedSort == 3));
        sortItems.add(new SortModel(SortOrder.SIZE_DESC, savedSort == 4));
        sortItems.add(new SortModel(SortOrder.SIZE_ASC, savedSort == 5));
        ItemAdapter<SortModel> adapter = getAdapter();
        adapter.items = sortItems;
        adapter.notifyDataSetChanged();
    }

    // Makes the dialog fill the screen.
    @Override
    public void onResume() {
        super.onResume();
        if (getDialog() != null && getDialog().getWindow() != null) {
            getDialog().getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        }
    }

    @Override
    public void onSortSelected(SortModel sortModel) {

        SharedPreferences sharedPreferences = this.prefs;
        SharedPreferences.Editor editor = sharedPreferences.edit();
        // apply writes to disk asynchronously, but the in-memory preferences hold the new value at
        // once, so the next read sees it.
        editor.putInt("KeySort", sortModel.typeSort.ordinal());
        editor.apply();
        ((ActivityViewModel) this.viewModel.getValue()).sortLiveData.setValue(sortModel.typeSort);
        List<? extends SortModel> list = getAdapter().items;
        if (list != null) {
            // Only the entry whose order equals the chosen one stays selected; every other entry
            // is cleared.
            for (SortModel item : list) {
                item.selected = item.typeSort == sortModel.typeSort;
            }
            ItemAdapter<SortModel> adapter = getAdapter();
            adapter.items = list;
            adapter.notifyDataSetChanged();
        }
        dismiss();
    }

    @Override
    public void onDismiss() {
        dismiss();
    }

    @Override
    public boolean shouldCancel() {
        return true;
    }

    @Override
    public void onStart() {
        super.onStart();
    }

    public final ItemAdapter<SortModel> getAdapter() {
        // The first call runs AdapterFactory, and later calls return the same adapter instance.
        return (ItemAdapter) this.adapterLazy.getValue();
    }

    public final Lazy adapterLazy = LazyKt.lazy(new AdapterFactory());

    final class AdapterFactory extends Lambda<ItemAdapter<SortModel>> implements Function0<ItemAdapter<SortModel>> {
        public AdapterFactory() {
            super(0);
        }

        @Override
        public ItemAdapter<SortModel> invoke() {
            // Builds the rows from item_sort with the fragment's own inflater and sets the dialog
            // as listener, so row events reach it.
            LayoutInflater layoutInflater = getLayoutInflater();
            ItemAdapter itemAdapter = new ItemAdapter(layoutInflater, R.layout.item_sort);
            itemAdapter.listener = SortDialog.this;
            return itemAdapter;
        }
    }

    /**
     * The store, creation extras and factory all come from requireActivity, so this resolves the
     * activity's ActivityViewModel instance rather than one owned by the dialog, and it throws if
     * first read while detached.
     */
    public final Lazy viewModel = FragmentViewModelLazyKt.createViewModelLazy(this, Reflection.getOrCreateKotlinClass(ActivityViewModel.class), new Function0<ViewModelStore>() {
        @Override
        public ViewModelStore invoke() {
            ComponentActivity viewModelStoreOwner = SortDialog.this.requireActivity();
            ViewModelStore viewModelStore = viewModelStoreOwner.getViewModelStore();

            return viewModelStore;
        }
    }, new Function0<CreationExtras>() {
        @Override
        public CreationExtras invoke() {
            return SortDialog.this.requireActivity().getDefaultViewModelCreationExtras();
        }
    }, new Function0<ViewModelProvider.Factory>() {
        @Override
        public ViewModelProvider.Factory invoke() {
            ComponentActivity viewModelStoreOwner = SortDialog.this.requireActivity();
            ViewModelProvider.Factory factory = viewModelStoreOwner.getDefaultViewModelProviderFactory();
            return factory;
        }
    });
}
