package app.myfile;

import android.os.Bundle;

import com.ixvarex.zip.ui.myfile.MyFileFragment;

import java.util.List;

import o.a.m0;
import o.a.y0;
import o.a.z;

import app.model.FileModel;

/**
 * Starts a coroutine on the main dispatcher with the given file under the "FileDelete" key.
 */
public final class MyFileDeleteAction extends u.o.b.k implements u.o.a.a<u.j> {
    public final MyFileFragment fragment;
    public final FileModel file;

    public MyFileDeleteAction(MyFileFragment myFileFragment, FileModel fileModel) {
        super(0);
        fragment = myFileFragment;
        file = fileModel;
    }

    @Override
    public Object a() {
        u.e[] pairs = new u.e[1];
        List singletonList = u.k.d.b(new FileModel[]{file});
        pairs[0] = new u.e<>("FileDelete", singletonList);
        Bundle args = q.h.b.e.d(pairs);
        y0 scope = y0.e;
        z dispatcher = m0.a;
        r.d.a.d.a.i0(scope, o.a.a.l.b, null, new MyFileDeleteTask(this, args, null), 2, null);
        return u.j.a;
    }
}
