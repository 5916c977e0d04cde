package app.myfile;

import android.os.Bundle;

import com.ixvarex.zip.R;
import com.ixvarex.zip.ui.myfile.MyFileFragment;

import app.model.FileModel;

import ui.fragment.BaseFragment;

/**
 * Opens the rename dialog for the given file.
 */
public final class MyFileRenameAction extends u.o.b.k implements u.o.a.a<u.j> {
    public final MyFileFragment fragment;
    public final FileModel file;

    public MyFileRenameAction(MyFileFragment fragment, FileModel fragmentModel) {
        super(0);
        this.fragment = fragment;
        file = fragmentModel;
    }

    @Override
    public Object a() {
        u.e[] pairs = new u.e[1];
        pairs[0] = new u.e<>("File", file);
        Bundle args = q.h.b.e.d(pairs);
        BaseFragment baseFragment = fragment;
        baseFragment.navigateTo(R.id.myFileFragment, R.id.renameDialog, args);
        return u.j.a;
    }
}
