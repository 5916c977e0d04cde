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

    public final Object fragment;

    public ExtractFilesObserver(int i, Object obj) {
        this.type = i;
        this.fragment = obj;
    }

    // type 0: entries checked against existing files, type 1: entries confirmed for overwrite
    @Override
    public final void onChanged(T obj) {
        ArrayList<FileModel> arrayList = null;
        ArrayList arrayList2;
        boolean z = true;
        if (this.type != 0) {
            if (this.type != 1) {
                throw null;
            }
            ArrayList arrayList3 = (ArrayList) obj;
            if (arrayList3 != null) {
                ExtractFragment extractFragment = (ExtractFragment) this.fragment;
                Objects.requireNonNull(extractFragment);
                Iterator it2 = arrayList3.iterator();
                while (true) {
                    if (it2.hasNext()) {
                        if (((ArchiveInfo) it2.next()).overwrite) {
                            z = false;
                            break;
                        }
                    } else {
                        break;
                    }
                }
                if (!z) {
                    Bundle bundle = ((ExtractFragment) this.fragment).getArguments();
                    if (bundle != null) {
                        arrayList = bundle.getParcelableArrayList("Extract");
                    }
                    Intrinsics.checkNotNull(arrayList);
                    FileModel fileModel = arrayList.get(0);
                    FileModel fileModel2 = fileModel;
                    String outputPath2 = ((ExtractFragment) this.fragment).getOutputPath();
                    Intent intent2 = new Intent(((ExtractFragment) this.fragment).requireActivity(), ZipService.class);
                    intent2.putExtra("TypeZip", false);
                    intent2.putExtra("FilesSelected", CollectionsKt.arrayListOf(new FileModel[]{fileModel2}));
                    intent2.putExtra("ListExtract", arrayList3);
                    intent2.putExtra("Output", outputPath2);
                    intent2.putExtra("Password", ((ExtractFragment) this.fragment).password);
                    if (!((ExtractFragment) this.fragment).getViewModel().isCancelled) {
                        ((ExtractFragment) this.fragment).enqueueService(intent2);
                    }
                }
            }
            ((ExtractFragment) this.fragment).getViewModel().loadingLiveData.setValue(Boolean.FALSE);
        } else {
            ArrayList arrayList4 = (ArrayList) obj;
            if (arrayList4 == null) {
                return;
            }
            if (((ExtractFragment) this.fragment).getBinding().getZipOption() == ConflictAction.ASK_BEFORE) {
                Iterator it3 = arrayList4.iterator();
                while (true) {
                    if (it3.hasNext()) {
                        if (((ArchiveInfo) it3.next()).exists) {
                            break;
                        }
                    } else {
                        z = false;
                        break;
                    }
                }
                if (z) {
                    ((ExtractFragment) this.fragment).navigateTo(R.id.extractFragment, R.id.replaceDialog, BundleKt.bundleOf(new Pair<>("ReplaceArchive", arrayList4)));
                } else {
                    String outputPath3 = ((ExtractFragment) this.fragment).getOutputPath();
                    Bundle bundle2 = ((ExtractFragment) this.fragment).getArguments();
                    if (bundle2 != null) {
                        arrayList = bundle2.getParcelableArrayList("Extract");
                    }
                    ExtractFragment extractFragment3 = (ExtractFragment) this.fragment;
                    Intent intent3 = new Intent(extractFragment3.requireActivity(), ZipService.class);
                    intent3.putExtra("TypeZip", false);
                    intent3.putExtra("FilesSelected", arrayList);
                    intent3.putExtra("ListExtract", arrayList4);
                    intent3.putExtra("Output", outputPath3);
                    intent3.putExtra("Rename", false);
                    intent3.putExtra("Password", ((ExtractFragment) this.fragment).password);
                    extractFragment3.enqueueService(intent3);
                }
            } else if (((ExtractFragment) this.fragment).getBinding().getZipOption() == ConflictAction.RENAME) {
                String outputPath4 = ((ExtractFragment) this.fragment).getOutputPath();
                Bundle bundle3 = ((ExtractFragment) this.fragment).getArguments();
                if (bundle3 != null) {
                    arrayList = bundle3.getParcelableArrayList("Extract");
                }
                ExtractFragment extractFragment4 = (ExtractFragment) this.fragment;
                Intent intent4 = new Intent(extractFragment4.requireActivity(), ZipService.class);
                intent4.putExtra("TypeZip", false);
                intent4.putExtra("FilesSelected", arrayList);
                intent4.putExtra("ListExtract", arrayList4);
                intent4.putExtra("Output", outputPath4);
                intent4.putExtra("Rename", true);
                intent4.putExtra("Password", ((ExtractFragment) this.fragment).password);
                extractFragment4.enqueueService(intent4);
            } else if (((ExtractFragment) this.fragment).getBinding().getZipOption() == ConflictAction.SKIP) {
                Iterator it4 = arrayList4.iterator();
                while (it4.hasNext()) {
                    ArchiveInfo archiveInfo = (ArchiveInfo) it4.next();
                    if (archiveInfo.exists) {
                        archiveInfo.overwrite = false;
                    }
                }
                String outputPath5 = ((ExtractFragment) this.fragment).getOutputPath();
                Bundle bundle4 = ((ExtractFragment) this.fragment).getArguments();
                if (bundle4 != null) {
                    arrayList = bundle4.getParcelableArrayList("Extract");
                }
                ExtractFragment extractFragment5 = (ExtractFragment) this.fragment;
                Intent intent5 = new Intent(extractFragment5.requireActivity(), ZipService.class);
                arrayList2 = arrayList;
                intent5.putExtra("TypeZip", false);
                intent5.putExtra("FilesSelected", arrayList2);
                intent5.putExtra("ListExtract", arrayList4);
                intent5.putExtra("Output", outputPath5);
                intent5.putExtra("Password", ((ExtractFragment) this.fragment).password);
                extractFragment5.enqueueService(intent5);
            }
            ((ExtractFragment) this.fragment).getViewModel().filesLiveData.setValue(null);
        }
    }
}
