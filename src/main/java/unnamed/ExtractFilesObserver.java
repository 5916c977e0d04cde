/*
 * Turns lists of ArchiveInfo entries from the extract view model into ZipService jobs. One role
 * applies the conflict option from the binding to entries carrying an exists flag. Asking opens a
 * replace dialog only when some entry exists; renaming and skipping queue the job directly. The
 * other role takes confirmed entries and starts the service only if at least one is marked
 * overwrite. Each job is an Intent with TypeZip false, the selected files, the entries, the output
 * path and the fragment's password, passed to enqueueService.
 */
package unnamed;

import android.content.Intent;
import android.os.Bundle;

import androidx.core.os.BundleKt;
import androidx.lifecycle.Observer;

import app.model.ArchiveInfo;
import app.model.ConflictAction;
import app.model.FileModel;
import com.ixvarex.zip.R;
import com.ixvarex.zip.service.ZipService;
import com.ixvarex.zip.ui.extract.main.ExtractFragment;
import kotlin.Pair;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.internal.Intrinsics;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.Objects;

public final class ExtractFilesObserver<T> implements Observer<T> {
    public final int type;

    public final ExtractFragment fragment;

    public ExtractFilesObserver(int type, ExtractFragment fragment) {
        this.type = type;
        this.fragment = fragment;
    }

    // type 0: entries checked against existing files, type 1: entries confirmed for overwrite
    @Override
    public final void onChanged(T value) {
        // Filled from the "Extract" argument on whichever branch needs it; stays null when the
        // fragment has no arguments.
        ArrayList<FileModel> selectedFiles = null;
        // Flag shared by both loops. In type 1 it ends false when an overwrite entry is found; in
        // type 0 it ends true when an existing entry is found.
        boolean z = true;
        if (this.type != 0) {
            if (this.type != 1) {
                throw null;
            }
            // Type 1: the list of entries the user confirmed.
            ArrayList confirmedEntries = (ArrayList) value;
            if (confirmedEntries != null) {
                Objects.requireNonNull(this.fragment);
                Iterator it = confirmedEntries.iterator();
                // Stops at the first entry with overwrite set; for flags [false, true, false], z
                // turns false on the second entry.
                while (true) {
                    if (it.hasNext()) {
                        if (((ArchiveInfo) it.next()).overwrite) {
                            z = false;
                            break;
                        }
                    } else {
                        break;
                    }
                }
                // If no entry is to be overwritten, no job is queued and only loading is turned
                // off.
                if (!z) {
                    Bundle bundle = this.fragment.getArguments();
                    if (bundle != null) {
                        selectedFiles = bundle.getParcelableArrayList("Extract");
                    }
                    Intrinsics.checkNotNull(selectedFiles);
                    // Only the first selected file is sent, wrapped in a one-item list.
                    FileModel fileModel = selectedFiles.get(0);
                    String outputPath = this.fragment.getOutputPath();
                    Intent intent = new Intent(this.fragment.requireActivity(), ZipService.class);
                    intent.putExtra("TypeZip", false);
                    intent.putExtra("FilesSelected", CollectionsKt.arrayListOf(new FileModel[]{fileModel}));
                    intent.putExtra("ListExtract", confirmedEntries);
                    intent.putExtra("Output", outputPath);
                    intent.putExtra("Password", this.fragment.password);
                    // A cancelled view model suppresses the job, but loading is still cleared
                    // below.
                    if (!this.fragment.getViewModel().isCancelled) {
                        this.fragment.enqueueService(intent);
                    }
                }
            }
            // Loading is cleared after every type 1 value, null included.
            this.fragment.getViewModel().loadingLiveData.setValue(Boolean.FALSE);
        } else {
            ArrayList entries = (ArrayList) value;
            // A null list returns early and leaves filesLiveData untouched.
            if (entries == null) {
                return;
            }
            if (this.fragment.getBinding().getZipOption() == ConflictAction.ASK_BEFORE) {
                Iterator it = entries.iterator();
                // Looks for any entry already present at the destination; for flags [false, false]
                // the loop reaches the else and sets z false.
                while (true) {
                    if (it.hasNext()) {
                        if (((ArchiveInfo) it.next()).exists) {
                            break;
                        }
                    } else {
                        z = false;
                        break;
                    }
                }
                if (z) {
                    // At least one conflict: the whole list goes to the replace dialog under
                    // ReplaceArchive, and no job is queued here.
                    this.fragment.navigateTo(R.id.extractFragment, R.id.replaceDialog, BundleKt.bundleOf(new Pair<>("ReplaceArchive", entries)));
                } else {
                    String outputPath = this.fragment.getOutputPath();
                    Bundle bundle = this.fragment.getArguments();
                    if (bundle != null) {
                        selectedFiles = bundle.getParcelableArrayList("Extract");
                    }
                    Intent intent = new Intent(this.fragment.requireActivity(), ZipService.class);
                    intent.putExtra("TypeZip", false);
                    intent.putExtra("FilesSelected", selectedFiles);
                    intent.putExtra("ListExtract", entries);
                    intent.putExtra("Output", outputPath);
                    // No conflicts were found, so the job is queued with Rename false.
                    intent.putExtra("Rename", false);
                    intent.putExtra("Password", this.fragment.password);
                    this.fragment.enqueueService(intent);
                }
            } else if (this.fragment.getBinding().getZipOption() == ConflictAction.RENAME) {
                String outputPath = this.fragment.getOutputPath();
                Bundle bundle = this.fragment.getArguments();
                if (bundle != null) {
                    selectedFiles = bundle.getParcelableArrayList("Extract");
                }
                Intent intent = new Intent(this.fragment.requireActivity(), ZipService.class);
                intent.putExtra("TypeZip", false);
                intent.putExtra("FilesSelected", selectedFiles);
                intent.putExtra("ListExtract", entries);
                intent.putExtra("Output", outputPath);
                intent.putExtra("Rename", true);
                intent.putExtra("Password", this.fragment.password);
                this.fragment.enqueueService(intent);
            } else if (this.fragment.getBinding().getZipOption() == ConflictAction.SKIP) {
                Iterator it = entries.iterator();
                while (it.hasNext()) {
                    ArchiveInfo archiveInfo = (ArchiveInfo) it.next();
                    if (archiveInfo.exists) {
                        archiveInfo.overwrite = false;
                    }
                }
                String outputPath = this.fragment.getOutputPath();
                Bundle bundle = this.fragment.getArguments();
                if (bundle != null) {
                    selectedFiles = bundle.getParcelableArrayList("Extract");
                }
                Intent intent = new Intent(this.fragment.requireActivity(), ZipService.class);
                intent.putExtra("TypeZip", false);
                intent.putExtra("FilesSelected", selectedFiles);
                intent.putExtra("ListExtract", entries);
                intent.putExtra("Output", outputPath);
                intent.putExtra("Password", this.fragment.password);
                this.fragment.enqueueService(intent);
            }
            // Reset to null so the next delivery hits the null check above and the same list is
            // not queued twice; this runs even when no option matched.
            this.fragment.getViewModel().filesLiveData.setValue(null);
        }
    }
}
