/*
 * Zero-argument Kotlin function that wraps one file in an ArrayList under the "FileDelete" key of
 * a Bundle. It hands that Bundle to a MyFileDeleteTask launched in GlobalScope on the main
 * dispatcher. The task also receives this action as its first argument, so it can reach both the
 * fragment and the file.
 */
package app.myfile;

import android.os.Bundle;

import androidx.core.os.BundleKt;

import com.ixvarex.zip.ui.myfile.MyFileFragment;

import java.util.List;

import kotlin.Pair;
import kotlin.Unit;
import kotlin.collections.CollectionsKt;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;
import kotlinx.coroutines.Dispatchers;
import kotlinx.coroutines.GlobalScope;

import app.model.FileModel;

/**
 * Starts a coroutine on the main dispatcher with the given file under the "FileDelete" key.
 */
public final class MyFileDeleteAction extends Lambda<Unit> implements Function0<Unit> {
    public final MyFileFragment fragment;
    public final FileModel file;

    public MyFileDeleteAction(MyFileFragment myFileFragment, FileModel fileModel) {
        super(0);
        fragment = myFileFragment;
        file = fileModel;
    }

    @Override
    public Unit invoke() {
        Pair[] pairs = new Pair[1];
        // The list always holds exactly this one file.
        List singletonList = CollectionsKt.arrayListOf(new FileModel[]{file});
        pairs[0] = new Pair<>("FileDelete", singletonList);
        Bundle args = BundleKt.bundleOf(pairs);
        // Because it runs in GlobalScope, this coroutine is not cancelled when the fragment or its
        // view model goes away.
        BuildersKt.launch(GlobalScope.INSTANCE, Dispatchers.getMain(), CoroutineStart.DEFAULT, new MyFileDeleteTask(this, args, null));
        return Unit.INSTANCE;
    }
}
