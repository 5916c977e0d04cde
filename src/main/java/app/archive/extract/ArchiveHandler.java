package app.archive.extract;

import android.content.Context;

import java.util.List;

import app.model.ArchiveInfo;
import app.model.Event;
import u.j;
import u.o.a.l;

public interface ArchiveHandler {
    void compress(String pathCompress, String dest, String password, l<? super Event, j> callback);
    void extract(Context context, String pathExtract, String dest, String password, boolean overwrite, l<? super Event, j> callback);
    void extractSelected(Context context, String pathExtract, List<ArchiveInfo> selectedEntries, String dest, String password, boolean overwrite,
                         boolean keepPaths, l<? super Event, j> callback);
    List<ArchiveInfo> list(String pathList, String password);
    boolean isSupported(String path);
    boolean checkPassword(String pathCheck, String password);
    void close();
    boolean isUnencrypted(String pathCheck);
}
