/*
 * Walks a list of archive entries one at a time, asks the user whether to overwrite each entry
 * whose target already exists, and records each answer in that entry's overwrite flag.
 * processNextItem moves currentIndex past directories and files that do not exist until it reaches
 * a conflict, and that entry's path becomes the title. The current choice is held in the binding's
 * item, and onConfirm applies it either to the current entry or to all remaining ones. When the
 * list is finished or an "all" choice is made, the whole list goes back under "Replace" through
 * the previous entry's SavedStateHandle; closing or pressing back returns null.
 */
package com.ixvarex.zip.ui.dialogs.replace;

import android.content.Context;
import android.os.Bundle;

import androidx.lifecycle.SavedStateHandle;
import androidx.navigation.NavBackStackEntry;
import androidx.navigation.NavController;
import androidx.navigation.fragment.NavHostFragment;

import com.ixvarex.zip.R;

import app.databinding.DialogReplaceBinding;
import app.model.ArchiveInfo;
import app.model.ConflictChoice;
import ui.dialogs.callbacks.DialogActionListener;

import java.io.File;
import java.util.ArrayList;

import shared.util.BindingAdapters;

import ui.dialog.BaseDialogFragment;

public final class ReplaceDialog extends BaseDialogFragment<DialogReplaceBinding> implements DialogActionListener {

    /**
     * Read from the arguments under "ReplaceArchive"; entries before currentIndex are already
     * decided and the rest are not yet.
     */
    public ArrayList<ArchiveInfo> archiveItems;
    /**
     * Starts at 0 as an int field default and is only ever incremented.
     */
    public int currentIndex;


    @Override
    public int getLayoutId() {
        return R.layout.dialog_replace;
    }



    @Override
    public void onYesSelected() {
        getBinding().setItem(ConflictChoice.YES);
    }

    @Override
    public void onNoAllSelected() {
        getBinding().setItem(ConflictChoice.NO_ALL);
    }

    @Override
    public void onYesAllSelected() {
        getBinding().setItem(ConflictChoice.YES_ALL);
    }


    @Override
    public void onClose() {
        navigateWithResult(null);
    }

    @Override
    public void onConfirm() {
        try {
            if (archiveItems != null) {
                ConflictChoice choice = getBinding().mItem;
                // Without a selection every remaining item is overwritten.
                if (choice == null) {
                    choice = ConflictChoice.YES_ALL;
                }
                // YES and NO decide only the current entry and move on to the next conflict,
                // keeping the dialog open; NO_ALL and YES_ALL set every entry from currentIndex to
                // the end and then close. For example, with currentIndex 2 and 5 entries, YES_ALL
                // marks entries 2, 3 and 4, while entries 0 and 1 keep their earlier answers.
                switch (choice) {
                    case NO_ALL:
                        checkIndexInRange();
                        for (int i = currentIndex, size = archiveItems.size(); i < size; i++) {
                            archiveItems.get(i).overwrite = false;
                        }
                        break;
                    case YES_ALL:
                    default:
                        checkIndexInRange();
                        for (int i = currentIndex, size = archiveItems.size(); i < size; i++) {
                            archiveItems.get(i).overwrite = true;
                        }
                        break;
                    case YES:
                        checkIndexInRange();
                        archiveItems.get(currentIndex).overwrite = true;
                        currentIndex++;
                        processNextItem();
                        return;
                    case NO:
                        checkIndexInRange();
                        archiveItems.get(currentIndex).overwrite = false;
                        currentIndex++;
                        processNextItem();
                        return;
                }
                navigateWithResult(archiveItems);
            }
        } catch (Exception ignore) {
        }
    }

    @Override
    public void onStartHook() {
    }

    // Once every item has been handled, the results go back to the previous screen.
    public final void checkIndexInRange() {
        int index = currentIndex;
        ArrayList<ArchiveInfo> arrayList = archiveItems;
        // With 3 entries, indexes 0 to 2 pass and index 3 sends the result; this method does not
        // stop its caller, which goes on to read the list.
        if (index > arrayList.size() - 1) {
            navigateWithResult(archiveItems);
        }
    }

    @Override
    public void onStart() {
        super.onStart();
    }

    @Override
    public boolean shouldCancel() {
        return false;
    }

    @Override
    public void onDialogReady() {

        getBinding().setTitle("");
        // Preselects YES, so confirming without touching the choices overwrites just the shown
        // file.
        getBinding().setItem(ConflictChoice.YES);
        getBinding().setListener(this);
        Bundle bundle = getArguments();
        archiveItems = bundle != null ? bundle.getParcelableArrayList("ReplaceArchive") : null;

        processNextItem();
    }

    // Shows the next file that already exists; other files are marked to be written, directories are skipped.
    public final void processNextItem() {

        if (archiveItems != null) {
            try {
                checkIndexInRange();
                // When checkIndexInRange has just sent the results, this read is past the end and
                // throws IndexOutOfBoundsException, which the catch below swallows, ending the
                // walk.
                String path = archiveItems.get(currentIndex).fullPath;
                if (!new File(path).isDirectory()) {
                    if (archiveItems.get(currentIndex).exists) {
                        Context context = requireContext();
                        String displayPath = BindingAdapters.getDisplayPath(context, archiveItems.get(currentIndex).fullPath);
                        getBinding().setTitle(displayPath);
                        return;
                    }
                    archiveItems.get(currentIndex).overwrite = true;
                }
                // Recurses one level per entry skipped in a row. Example: for [directory, new
                // file, existing file], the directory is skipped unchanged, the new file is marked
                // for writing, and the walk stops on the third entry with currentIndex 2.
                currentIndex++;
                processNextItem();
            } catch (Exception ignore) {
            }
        }
    }

    @Override
    public void onNoSelected() {
        getBinding().setItem(ConflictChoice.NO);
    }

    @Override
    public void onDialogBackPressed() {
        navigateWithResult(null);
    }

    public final void navigateWithResult(ArrayList<ArchiveInfo> archiveInfos) {
        NavController controller = NavHostFragment.findNavController(this);
        NavBackStackEntry entry = controller.getPreviousBackStackEntry();
        if (entry != null) {
            SavedStateHandle handle = entry.getSavedStateHandle();
            if (handle != null) {
                handle.set("Replace", archiveInfos);
            }
        }
        controller.popBackStack();
    }

}
