/*
 * Declares the archive operations the app needs: compress paths into one archive, extract all or
 * chosen entries, list entries, and probe validity, password and encryption. Compress and both
 * extracts report progress and outcome as Event values through a callback, while the other calls
 * return their answer directly.
 */
package app.archive.extract;

import android.content.Context;

import java.util.List;

import app.model.ArchiveInfo;
import app.model.Event;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public interface ArchiveHandler {
    void compress(List<String> pathCompress, String dest, String password, Function1<? super Event, Unit> callback);
    void extract(Context context, String pathExtract, String dest, String password, boolean overwrite, Function1<? super Event, Unit> callback);
    void extractSelected(Context context, String pathExtract, List<ArchiveInfo> selectedEntries, String dest, String password, boolean overwrite,
                         boolean keepPaths, Function1<? super Event, Unit> callback);
    List<ArchiveInfo> list(String pathList, String password);
    boolean isValidArchive(String path);
    boolean checkPassword(String pathCheck, String password);
    void cancel();
    boolean isEncrypted(String pathCheck);
}
