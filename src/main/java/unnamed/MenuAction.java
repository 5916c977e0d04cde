/*
 * Handles a press on one entry of a row's popup menu, with kind choosing the action. Every press
 * first dismisses the popup. The press then toggles and saves the item's favorite flag, opens the
 * item in the extract or compress screen, has DialogShower run a rename or delete action, or
 * offers the file to other apps through a send intent.
 */
package unnamed;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.view.View;
import android.widget.PopupWindow;

import androidx.core.content.FileProvider;
import androidx.core.os.BundleKt;
import androidx.lifecycle.ViewModelKt;

import com.ixvarex.zip.R;
import com.ixvarex.zip.ui.myfile.MyFileFragment;
import com.ixvarex.zip.utils.DialogShower;
import com.ixvarex.zip.viewmodels.MyFileViewModel;

import java.io.File;

import app.model.FileModel;
import app.model.OperationType;
import app.myfile.MyFileDeleteAction;
import app.myfile.MyFileRenameAction;
import app.viewmodel.coroutines.FavoriteJob;

import kotlin.Pair;
import kotlin.Unit;
import kotlin.collections.CollectionsKt;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;

/** Row menu of My files: 0 favorite, 1 extract or compress the item, 2 rename, 3 delete, 4 share. */
public final class MenuAction extends Lambda<Unit> implements Function1<View, Unit> {
    public final int kind;
    public final MyFileFragment fragment;
    public final Object first;
    public final Object second;

    public MenuAction(int kind, MyFileFragment fragment, Object first, Object second) {
        super(1);
        this.kind = kind;
        this.fragment = fragment;
        this.first = first;
        this.second = second;
    }

    @Override
    public Unit invoke(View view) {
        // kind 1 is given (popupWindow, item), the others (item, popupWindow)
        PopupWindow popupWindow = (PopupWindow) (kind == 1 ? first : second);
        FileModel item = (FileModel) (kind == 1 ? second : first);
        popupWindow.dismiss();
        switch (kind) {
            case 0: {
                MyFileViewModel viewModel = fragment.getViewModel();
                // The flag flips on the shared item before the save is launched, so FavoriteJob
                // gets the new value and the redraw right after shows it without waiting for the
                // save.
                item.isFavorite = !item.isFavorite;
                BuildersKt.launch(ViewModelKt.getViewModelScope(viewModel), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, (scope, continuation) -> new FavoriteJob(viewModel, item).invoke(continuation));
                fragment.getFileAdapter().notifyDataSetChanged();
                break;
            }
            case 1: {
                OperationType mode = fragment.getViewModel().getMode();
                // In COMPRESS mode the item goes to extract, and in FAVORITE mode it does only
                // when isArchive says so; for example, a favorite text file goes to compress, as
                // does any item in another mode.
                boolean extract = mode == OperationType.COMPRESS || (mode == OperationType.FAVORITE && fragment.isArchive(item));
                // The bundle key names the target screen and holds a one-item list.
                Pair[] pairs = new Pair[]{new Pair<>(extract ? "Extract" : "Compress", CollectionsKt.arrayListOf(new FileModel[]{item}))};
                fragment.navigateTo(R.id.myFileFragment, extract ? R.id.extractFragment : R.id.compressFragment, BundleKt.bundleOf(pairs));
                break;
            }
            case 2:
                DialogShower.show(fragment.requireActivity(), new MyFileRenameAction(fragment, item));
                break;
            case 3:
                DialogShower.show(fragment.requireActivity(), new MyFileDeleteAction(fragment, item));
                break;
            case 4: {
                Context ctx = fragment.requireContext();
                // From API 24 a content URI from the FileProvider at the package name plus
                // .provider is shared, with read access granted by the flag below; older versions
                // get a file URI.
                Uri uri = Build.VERSION.SDK_INT >= Build.VERSION_CODES.N
                        ? FileProvider.getUriForFile(ctx, ctx.getPackageName() + ".provider", new File(item.path))
                        : Uri.parse("file://" + new File(item.path).getAbsolutePath());
                Intent intent = new Intent(Intent.ACTION_SEND);
                intent.setType("*/*");
                intent.putExtra(Intent.EXTRA_STREAM, uri);
                intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
                // A failure to start, such as no app taking the share, is printed and the press
                // ends normally.
                try {
                    ctx.startActivity(intent);
                } catch (Exception ex) {
                    ex.printStackTrace();
                }
                break;
            }
            default:
                // A kind outside 0 to 4 throws, after the popup has already been dismissed.
                throw new IllegalArgumentException("Unknown menu action " + kind);
        }
        return Unit.INSTANCE;
    }
}
