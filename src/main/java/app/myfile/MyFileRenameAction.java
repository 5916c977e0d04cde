/*
 * Zero-argument Kotlin function that puts the file into a Bundle under the "File" key. It then
 * calls navigateTo with the my-file destination id, the rename-dialog id and that Bundle.
 */
package app.myfile;

import android.os.Bundle;

import androidx.core.os.BundleKt;

import com.ixvarex.zip.R;
import com.ixvarex.zip.ui.myfile.MyFileFragment;

import kotlin.Pair;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

import app.model.FileModel;

/**
 * Opens the rename dialog for the given file.
 */
public final class MyFileRenameAction extends Lambda<Unit> implements Function0<Unit> {
    public final MyFileFragment fragment;
    public final FileModel file;

    public MyFileRenameAction(MyFileFragment fragment, FileModel file) {
        super(0);
        this.fragment = fragment;
        this.file = file;
    }

    @Override
    public Unit invoke() {
        Pair[] pairs = new Pair[1];
        // Whatever reads these arguments must use the same "File" key.
        pairs[0] = new Pair<>("File", file);
        Bundle args = BundleKt.bundleOf(pairs);
        fragment.navigateTo(R.id.myFileFragment, R.id.renameDialog, args);
        return Unit.INSTANCE;
    }
}
