/*
 * Wraps the 7-Zip-JBinding library to create 7z, tar, gz and bz2 archives, and to list, test and
 * extract archives of whatever type the library detects. Each public operation opens a
 * RandomAccessFile, hands the library one of the inner callbacks, and closes everything in
 * finally. The inner callbacks read the outer password, sourceFile and cancelled fields, so each
 * operation stores these before the library starts calling back, and two operations running at
 * once on one instance would share them. Progress, completion and errors reach a Function1
 * callback as Event values, and extraction routes them through ExtractForwarder so that only one
 * final event arrives.
 */
package app.archive.extract;

import android.content.Context;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.io.RandomAccessFile;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Date;
import java.util.List;

import net.sf.sevenzipjbinding.ArchiveFormat;
import net.sf.sevenzipjbinding.ExtractAskMode;
import net.sf.sevenzipjbinding.ExtractOperationResult;
import net.sf.sevenzipjbinding.IArchiveExtractCallback;
import net.sf.sevenzipjbinding.IArchiveOpenCallback;
import net.sf.sevenzipjbinding.ICryptoGetTextPassword;
import net.sf.sevenzipjbinding.IInArchive;
import net.sf.sevenzipjbinding.IOutCreateArchive;
import net.sf.sevenzipjbinding.IOutCreateCallback;
import net.sf.sevenzipjbinding.IOutItemAllFormats;
import net.sf.sevenzipjbinding.ISequentialInStream;
import net.sf.sevenzipjbinding.ISequentialOutStream;
import net.sf.sevenzipjbinding.PropID;
import net.sf.sevenzipjbinding.SevenZip;
import net.sf.sevenzipjbinding.SevenZipException;
import net.sf.sevenzipjbinding.impl.OutItemFactory;
import net.sf.sevenzipjbinding.impl.RandomAccessFileInStream;
import net.sf.sevenzipjbinding.impl.RandomAccessFileOutStream;

import app.model.ArchiveInfo;
import app.model.Event;
import app.model.EventStatus;
import zip.service.ZipStatusCallback;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Ref;
import shared.util.BindingAdapters;

public final class SevenZipArchiver implements ArchiveHandler {
    /**
     * The archive being extracted; entryPath falls back to its name when an entry has no stored
     * path.
     */
    public File sourceFile;
    public File destinationDir;
    /**
     * Read by every callback's cryptoGetTextPassword, so each operation stores it before opening
     * the archive; each operation turns null into an empty string.
     */
    public String password = "";

    /**
     * Answers the library's per-entry requests during extraction: it decides which entries get a
     * stream, writes each chosen entry to a file under baseDir, and turns progress and per-entry
     * results into events.
     */
    public final class ExtractCallback implements IArchiveExtractCallback, ICryptoGetTextPassword {
        public final IInArchive archive;
        /**
         * Null means every entry is extracted with its stored path; otherwise only entries whose
         * fileName equals the entry path are written.
         */
        public List<ArchiveInfo> entries;
        public final Function1<? super Event, Unit> callback;
        private final File baseDir;
        private final boolean keepPaths;
        private final boolean overwriteFlag;
        /**
         * Total bytes announced by the library; progress is reported only once this is positive,
         * which avoids dividing by zero.
         */
        private long total;
        /**
         * File of the entry being written, or null. It is closed before the next entry's stream is
         * chosen and when each entry's result arrives.
         */
        private RandomAccessFile output;

        public ExtractCallback(Context context, IInArchive archive, File baseDir, List<ArchiveInfo> selectedEntries, boolean keepPaths, boolean overwriteFlag, Function1<? super Event, Unit> callback) {
            Intrinsics.checkNotNullParameter(context, "context");
            Intrinsics.checkNotNullParameter(archive, "inArchive");
            Intrinsics.checkNotNullParameter(baseDir, "dstDir");
            Intrinsics.checkNotNullParameter(callback, "callback");
            this.archive = archive;
            this.entries = selectedEntries;
            this.callback = callback;
            this.baseDir = baseDir;
            this.keepPaths = keepPaths;
            this.overwriteFlag = overwriteFlag;
        }

        // The stream for one entry: null skips it (not chosen, a folder, or an existing file to keep)
        @Override
        public ISequentialOutStream getStream(int index, ExtractAskMode mode) throws SevenZipException {
            // Cancellation is checked once per entry; throwing here makes the library's extract
            // call fail, which ends the run.
            if (cancelled) throw new SevenZipException("Cancelled");
            // Closes any file still open from the previous entry before this entry is handled.
            closeOutput();
            // Test and skip requests get no stream, so nothing is written for them.
            if (mode != ExtractAskMode.EXTRACT) return null;
            String path = entryPath(archive, index, sourceFile);
            boolean overwrite = overwriteFlag;
            if (entries != null) {
                ArchiveInfo chosen = null;
                // A linear scan over the chosen list; if names repeat, the last match decides the
                // overwrite flag.
                for (ArchiveInfo entry : entries) {
                    if (entry.fileName.equals(path)) chosen = entry;
                }
                if (chosen == null) return null;
                // Either the call-wide flag or the entry's own flag allows an existing file to be
                // replaced.
                overwrite = overwrite || chosen.overwrite;
            }
            // Without kept paths, a chosen entry lands directly in baseDir under its last name
            // segment, so docs/a/readme.txt becomes baseDir/readme.txt. Whole-archive extraction
            // always keeps the stored path.
            File target = new File(baseDir, keepPaths || entries == null ? path : new File(path).getName());
            // Both paths are made absolute and normalized, so an entry path such as ../../x, which
            // resolves above baseDir, is refused; the exception ends the whole extraction.
            if (!target.toPath().toAbsolutePath().normalize().startsWith(baseDir.toPath().toAbsolutePath().normalize())) {
                throw new SevenZipException("Entry is outside the output folder: " + path);
            }
            // A folder entry never gets a stream. Its directory is created only when paths are
            // kept, because flattened extraction has nowhere to put it.
            if (Boolean.TRUE.equals(archive.getProperty(index, PropID.IS_FOLDER))) {
                if (keepPaths || entries == null) target.mkdirs();
                return null;
            }
            // An existing file is left untouched unless overwriting is allowed, and the entry is
            // then skipped without an event.
            if (target.exists() && !overwrite) return null;
            // Creates the intermediate directories of a kept path; getParentFile is never null
            // here because target is built inside baseDir.
            target.getParentFile().mkdirs();
            try {
                output = new RandomAccessFile(target, "rw");
                // Truncates an existing file so that a shorter new entry leaves no old bytes
                // behind, for example a 4 KB entry written over a 10 KB file.
                output.setLength(0);
            } catch (IOException e) {
                throw new SevenZipException(e);
            }
            // The lambda captures this local rather than the field, because closeOutput sets the
            // field to null and the next entry reassigns it.
            final RandomAccessFile file = output;
            // Reports every byte as written; a write failure is rethrown as SevenZipException.
            return data -> {
                try {
                    file.write(data);
                } catch (IOException e) {
                    throw new SevenZipException(e);
                }
                return data.length;
            };
        }

        @Override
        public void prepareOperation(ExtractAskMode mode) {
        }

        @Override
        public void setOperationResult(ExtractOperationResult result) throws SevenZipException {
            // Closing on each result means the last entry's file does not stay open, since no
            // later getStream call comes to close it.
            closeOutput();
            if (result != ExtractOperationResult.OK) {
                // Any result other than OK becomes an ERROR event, and through ExtractForwarder
                // the first such event finishes the run. WRONG_PASSWORD and DATAERROR both read as
                // Wrong password; other results are shown by their toString.
                callback.invoke(new Event(EventStatus.ERROR, 100, result == ExtractOperationResult.WRONG_PASSWORD
                        || result == ExtractOperationResult.DATAERROR ? "Wrong password" : result.toString()));
            }
        }

        @Override
        public void setTotal(long total) {
            this.total = total;
        }

        @Override
        public void setCompleted(long complete) {
            // Percent of bytes done: 500 of 2000 gives 25. The product is computed in long before
            // the cast, so large totals do not overflow int.
            if (total > 0) callback.invoke(new Event(EventStatus.EXECUTING, (int) (complete * 100 / total), ""));
        }

        @Override
        public String cryptoGetTextPassword() {
            return password;
        }

        /**
         * Does nothing when no file is open, so it can run both in getStream and in
         * setOperationResult for the same entry.
         */
        private void closeOutput() throws SevenZipException {
            try {
                if (output != null) output.close();
                output = null;
            } catch (IOException e) {
                throw new SevenZipException(e);
            }
        }
    }

    /**
     * Hands the library the outer password if it asks for one while opening; progress reports made
     * during opening are ignored.
     */
    public final class OpenCallback implements IArchiveOpenCallback, ICryptoGetTextPassword {
        @Override
        public void setTotal(Long files, Long bytes) {
        }

        @Override
        public void setCompleted(Long files, Long bytes) {
        }

        @Override
        public String cryptoGetTextPassword() {
            return password;
        }
    }

    /**
     * Feeds the files to a 7-Zip archive writer; a 7z with a password is AES-256 encrypted.
     */
    public final class CompressCallback implements IOutCreateCallback<IOutItemAllFormats>, ICryptoGetTextPassword {
        /**
         * Parallel lists: files.get(i) is stored under the archive path paths.get(i), and the
         * index the library passes selects both.
         */
        private final List<File> files;
        private final List<String> paths;
        private final Function1<? super Event, Unit> callback;
        /**
         * The progress range this pass covers, so the tar pass and the final pass of compress fill
         * consecutive parts of one 0 to 100 scale.
         */
        private final int from;
        private final int to;
        private long total;
        /**
         * The file being read for the current item; it is closed when its result arrives or when
         * the next stream is opened.
         */
        private RandomAccessFile input;

        public CompressCallback(List<File> files, List<String> paths, int from, int to, Function1<? super Event, Unit> callback) {
            this.files = files;
            this.paths = paths;
            this.from = from;
            this.to = to;
            this.callback = callback;
        }

        @Override
        public IOutItemAllFormats getItemInformation(int index, OutItemFactory<IOutItemAllFormats> factory) {
            IOutItemAllFormats item = factory.createOutItem();
            File file = files.get(index);
            ArchiveFormat format = item.getArchiveFormat();
            // A bz2 stream stores no names or times, so these properties are set only for the
            // other formats.
            if (format != ArchiveFormat.BZIP2) {
                item.setPropertyPath(paths.get(index));
                item.setPropertyLastModificationTime(new Date(file.lastModified()));
            }
            // Directories carry no data, while files declare their length as the data size.
            if (file.isDirectory()) {
                item.setPropertyIsDir(true);
            } else {
                item.setDataSize(file.length());
            }
            return item;
        }

        @Override
        public ISequentialInStream getStream(int index) throws SevenZipException {
            if (cancelled) throw new SevenZipException("Cancelled");
            closeInput();
            // Directories get no input stream; only the entry described by getItemInformation is
            // written for them.
            if (files.get(index).isDirectory()) return null;
            try {
                input = new RandomAccessFile(files.get(index), "r");
            } catch (IOException e) {
                throw new SevenZipException(e);
            }
            return new RandomAccessFileInStream(input);
        }

        @Override
        public void setOperationResult(boolean ok) throws SevenZipException {
            closeInput();
        }

        @Override
        public void setTotal(long total) {
            this.total = total;
        }

        @Override
        public void setCompleted(long complete) throws SevenZipException {
            // Cancellation is also checked on progress updates, not only when an item's stream is
            // requested.
            if (cancelled) throw new SevenZipException("Cancelled");
            // Maps the bytes done into the range from to to. For from 10, to 55, total 1000 and
            // complete 500 this gives 10 + 500*45/1000 = 32.
            if (total > 0) callback.invoke(new Event(EventStatus.EXECUTING, from + (int) (complete * (to - from) / total), ""));
        }

        @Override
        public String cryptoGetTextPassword() {
            // An empty password is handed to the library as null.
            return password.isEmpty() ? null : password;
        }

        private void closeInput() throws SevenZipException {
            try {
                if (input != null) input.close();
                input = null;
            } catch (IOException e) {
                throw new SevenZipException(e);
            }
        }
    }

    /**
     * Set by cancel, possibly from another thread, and read by the callbacks; volatile makes the
     * change visible to the thread doing the work. compress and both extract methods clear it at
     * their start.
     */
    private volatile boolean cancelled;

    // 7z, tar, gz and bz2 by the extension of dest; gz and bz2 hold one file, so several files or a folder go into a tar first
    @Override
    public void compress(List<String> pathCompress, String dest, String password, Function1<? super Event, Unit> callback) {
        Intrinsics.checkNotNullParameter(pathCompress, "pathCompress");
        Intrinsics.checkNotNullParameter(dest, "outputPath");
        Intrinsics.checkNotNullParameter(callback, "callback");
        // Clears a cancel left over from an earlier run, so a cancel issued before this call has
        // no effect.
        cancelled = false;
        this.password = password == null ? "" : password;
        String name = new File(dest).getName();
        // Takes the text after the last dot, lower-cased. With no dot the whole name is used, so
        // backup gives backup and is refused below.
        String extension = name.substring(name.lastIndexOf('.') + 1).toLowerCase();
        // Only these four extensions map to a writable format, and a double extension such as
        // tar.gz resolves as gz.
        ArchiveFormat format = extension.equals("7z") ? ArchiveFormat.SEVEN_ZIP : extension.equals("tar") ? ArchiveFormat.TAR
                : extension.equals("gz") ? ArchiveFormat.GZIP : extension.equals("bz2") ? ArchiveFormat.BZIP2 : null;
        if (format == null) {
            callback.invoke(new Event(EventStatus.ERROR, 100, "Cannot create ." + extension + " archives"));
            return;
        }
        List<File> files = new ArrayList<>();
        List<String> paths = new ArrayList<>();
        // Every input is checked before anything is written; one missing path ends the call with
        // an ERROR and no archive is created.
        for (String path : pathCompress) {
            File input = new File(path);
            if (!input.exists()) {
                callback.invoke(new Event(EventStatus.ERROR, 100, "Input not exist"));
                return;
            }
            // Each top-level input becomes an entry named after itself, and its contents follow
            // under that name.
            collect(input, input.getName(), files, paths);
        }
        File tar = null;
        try {
            // A gz or bz2 target that would hold several entries or a folder is built as a tar
            // first. For example, docs.gz made from a folder writes docs.tar in the temp folder,
            // then compresses that single file.
            if (!format.supportMultipleFiles() && (files.size() != 1 || files.get(0).isDirectory())) {
                tar = new File(BindingAdapters.getTempPath(), name.substring(0, name.lastIndexOf('.')) + ".tar");
                tar.getParentFile().mkdirs();
                // The tar pass fills progress 10 to 55 and the final pass 55 to 100; without a
                // tar, the single pass fills 10 to 100.
                writeArchive(ArchiveFormat.TAR, files, paths, tar, 10, 55, callback);
                files = Collections.singletonList(tar);
                paths = Collections.singletonList(tar.getName());
            }
            writeArchive(format, files, paths, new File(dest), tar == null ? 10 : 55, 100, callback);
            // DONE is sent only after the last pass has returned.
            callback.invoke(new Event(EventStatus.DONE, 100, ""));
        } catch (Exception e) {
            // A failed or cancelled run removes the partial archive, and a cancelled run reports
            // NONE instead of ERROR.
            new File(dest).delete();
            callback.invoke(cancelled ? new Event(EventStatus.NONE, 0, "") : new Event(EventStatus.ERROR, 100, e.toString()));
        } finally {
            // The temporary tar is deleted whether or not the run succeeded.
            if (tar != null) tar.delete();
        }
    }

    private void writeArchive(ArchiveFormat format, List<File> files, List<String> paths, File dest, int from, int to,
                              Function1<? super Event, Unit> callback) throws IOException {
        IOutCreateArchive<IOutItemAllFormats> outArchive = null;
        RandomAccessFile output = null;
        try {
            outArchive = SevenZip.openOutArchive(format);
            output = new RandomAccessFile(dest, "rw");
            // Truncates an existing destination so that no bytes of an older, longer archive
            // remain.
            output.setLength(0);
            // The item count passed is the size of files, because the callback indexes files and
            // paths with the library's item indices.
            outArchive.createArchive(new RandomAccessFileOutStream(output), files.size(), new CompressCallback(files, paths, from, to, callback));
        } finally {
            // The writer is closed before the file it writes into.
            if (outArchive != null) outArchive.close();
            if (output != null) output.close();
        }
    }

    /**
     * Walks depth-first, adding each folder before its contents and joining paths with /;
     * listFiles returns null for a plain file, which ends the recursion.
     */
    private static void collect(File file, String path, List<File> files, List<String> paths) {
        files.add(file);
        paths.add(path);
        File[] children = file.listFiles();
        if (children != null) {
            for (File child : children) collect(child, path + "/" + child.getName(), files, paths);
        }
    }

    // 7-Zip names the one entry of a bz2 (or a gz without a stored name) after the archive, less its extension
    private static String entryPath(IInArchive archive, int index, File source) throws SevenZipException {
        String path = archive.getStringProperty(index, PropID.PATH);
        if (path == null || path.isEmpty()) {
            String name = source.getName();
            // Strips only the last extension, so notes.txt.bz2 gives notes.txt; a name whose only
            // dot comes first, such as .data, is kept whole.
            path = name.lastIndexOf('.') > 0 ? name.substring(0, name.lastIndexOf('.')) : name;
        }
        return path;
    }

    @Override
    public void extract(Context context, String pathExtract, String outputPath, String password, boolean overwrite, Function1<? super Event, Unit> callback) {
        Intrinsics.checkNotNullParameter(context, "context");
        Intrinsics.checkNotNullParameter(pathExtract, "pathExtract");
        Intrinsics.checkNotNullParameter(outputPath, "outputPath");
        Intrinsics.checkNotNullParameter(callback, "callback");
        cancelled = false;
        // Stored in fields because ExtractCallback reads sourceFile, and both callbacks read the
        // password, through the outer instance.
        sourceFile = new File(pathExtract);
        destinationDir = new File(outputPath);
        if (password == null) {
            password = "";
        }
        this.password = password;
        if (!sourceFile.exists()) {
            callback.invoke(new Event(EventStatus.ERROR, 100, "File not exist!"));
            return;
        }
        IInArchive archive = null;
        RandomAccessFileInStream inStream = null;
        try {
            inStream = new RandomAccessFileInStream(new RandomAccessFile(sourceFile, "r"));
            // A null format lets the library detect the archive type from the file's contents.
            archive = SevenZip.openInArchive(null, inStream, new OpenCallback());
            try {
                // The output folder is created before extraction so that entries can be placed
                // inside it.
                destinationDir.mkdirs();
                Ref.BooleanRef finished = new Ref.BooleanRef();
                Intrinsics.checkNotNullExpressionValue(archive, "inArchive");
                // The callback and the DONE below both go through this forwarder and its flag, so
                // a run that reported an ERROR does not also report DONE.
                ExtractForwarder forwarder = new ExtractForwarder(finished, callback);
                // Null indices ask for every entry, and false means real extraction rather than a
                // test; entries is null here, so stored paths are kept whatever keepPaths says.
                archive.extract(null, false, new ExtractCallback(context, archive, destinationDir, null, false, overwrite, forwarder));
                // Sent through the forwarder, so it is dropped if an ERROR already finished the
                // run.
                forwarder.invoke(new Event(EventStatus.DONE, 100, ""));
            } catch (Exception e) {
                // only I/O failures are reported through the callback, anything else propagates
                if (!(e instanceof IOException)) {
                    throw e;
                }
                String msg = e.toString();
                callback.invoke(cancelled ? new Event(EventStatus.NONE, 100, msg) : new Event(EventStatus.ERROR, 100, msg));
            }
        } catch (Exception e) {
            // Rethrows the exception unchanged, checked or not, although the interface method
            // declares no throws clause.
            throw rethrow(e);
        } finally {
            // Closes the archive before its input stream and ignores failures while closing.
            if (archive != null) {
                try {
                    archive.close();
                } catch (Exception ignored) {
                }
            }

            if (inStream != null) {
                try {
                    inStream.close();
                } catch (Exception ignored) {
                }
            }
        }
    }

    @Override
    public void extractSelected(Context context, String pathExtract, List<ArchiveInfo> entries, String outputPath, String password, boolean overwrite, boolean keepPaths, Function1<? super Event, Unit> callback) {
        Intrinsics.checkNotNullParameter(context, "context");
        Intrinsics.checkNotNullParameter(pathExtract, "pathExtract");
        Intrinsics.checkNotNullParameter(entries, "listExtract");
        Intrinsics.checkNotNullParameter(outputPath, "outputPath");
        Intrinsics.checkNotNullParameter(callback, "callback");
        cancelled = false;
        sourceFile = new File(pathExtract);
        destinationDir = new File(outputPath);
        if (password == null) {
            password = "";
        }
        this.password = password;
        if (!sourceFile.exists()) {
            callback.invoke(new Event(EventStatus.ERROR, 100, "File not exist!"));
            return;
        }
        IInArchive archive = null;
        RandomAccessFileInStream inStream = null;
        try {
            inStream = new RandomAccessFileInStream(new RandomAccessFile(sourceFile, "r"));
            archive = SevenZip.openInArchive(null, inStream, new OpenCallback());
            try {
                destinationDir.mkdirs();
                Ref.BooleanRef finished = new Ref.BooleanRef();
                Intrinsics.checkNotNullExpressionValue(archive, "inArchive");
                ExtractForwarder forwarder = new ExtractForwarder(finished, callback);
                // Only entries named in the list are written, and keepPaths chooses between the
                // stored path and the bare name; an empty list writes nothing but still reports
                // DONE.
                archive.extract(null, false, new ExtractCallback(context, archive, destinationDir, entries, keepPaths, overwrite, forwarder));
                forwarder.invoke(new Event(EventStatus.DONE, 100, ""));
            } catch (Exception e) {
                // only I/O failures are reported through the callback, anything else propagates
                if (!(e instanceof IOException)) {
                    throw e;
                }
                String msg = e.toString();
                callback.invoke(cancelled ? new Event(EventStatus.NONE, 100, msg) : new Event(EventStatus.ERROR, 100, msg));
            }
        } catch (Exception e) {
            throw rethrow(e);
        } finally {
            if (archive != null) {
                try {
                    archive.close();
                } catch (Exception ignored) {
                }
            }

            if (inStream != null) {
                try {
                    inStream.close();
                } catch (Exception ignored) {
                }
            }
        }
    }

    @Override
    public boolean isValidArchive(String path) {
        Intrinsics.checkNotNullParameter(path, "path");
        return true;
    }

    @Override
    public List<ArchiveInfo> list(String pathList, String password) {
        Intrinsics.checkNotNullParameter(pathList, "path");
        if (password == null) {
            password = "";
        }
        // Stored so that OpenCallback can hand it to the library if it asks while opening.
        this.password = password;
        ArrayList<ArchiveInfo> entries = new ArrayList<>();
        IInArchive archive = null;
        RandomAccessFileInStream inputStream = null;
        try {
            File archiveFile = new File(pathList);
            inputStream = new RandomAccessFileInStream(new RandomAccessFile(archiveFile, "r"));
            archive = SevenZip.openInArchive(null, inputStream, new OpenCallback());
            Intrinsics.checkNotNullExpressionValue(archive, "inArchive");
            // Each item yields one ArchiveInfo named by entryPath, so the entry of a bz2, or of a
            // gz without a stored name, gets the archive name less its extension.
            int count = archive.getNumberOfItems();
            for (int i = 0; i < count; i++) {
                Object isFolder = archive.getProperty(i, PropID.IS_FOLDER);
                String name = entryPath(archive, i, archiveFile);
                boolean isFile = true;
                // isFile is false only when IS_FOLDER is a Boolean true; a missing property counts
                // as a file.
                if (isFolder instanceof Boolean && (Boolean) isFolder) {
                    isFile = false;
                }
                entries.add(new ArchiveInfo(name, false, isFile, false, null, 24));
            }
        } catch (Exception e) {
            // an unreadable archive yields the entries collected so far
        } finally {
            if (archive != null) {
                try {
                    archive.close();
                } catch (Exception ignored) {
                }
            }

            if (inputStream != null) {
                try {
                    inputStream.close();
                } catch (Exception ignored) {
                }
            }

        }

        return entries;
    }

    @Override
    public boolean checkPassword(String pathCheck, String password) {
        Intrinsics.checkNotNullParameter(pathCheck, "pathCheck");
        Intrinsics.checkNotNullParameter(password, "password");
        // Sets the password that verifyArchive uses for every entry.
        this.password = password;
        return verifyArchive(pathCheck);
    }

    @Override
    public void cancel() {
        // Only raises the flag; a running operation stops when one of its callbacks next checks
        // the flag and throws from inside the library call.
        cancelled = true;
    }

    @Override
    public boolean isEncrypted(String pathCheck) {
        Intrinsics.checkNotNullParameter(pathCheck, "pathCheck");
        // With an empty password, any entry that fails to extract, or an I/O error that makes
        // verifyArchive return false, makes this return true.
        password = "";
        return !verifyArchive(pathCheck);
    }

    /**
     * Returns whether every entry of the archive can be extracted with the current password.
     */
    public final boolean verifyArchive(String path) {
        boolean valid = false;
        IInArchive archive = null;
        RandomAccessFile source = null;
        try {
            source = new RandomAccessFile(new File(path), "r");
            NullOutStream outStream = new NullOutStream();
            archive = SevenZip.openInArchive(null, new RandomAccessFileInStream(source), new OpenCallback());
            // -1 marks a failed open so the result stays false; an archive with zero items passes,
            // because no entry can fail.
            int count = -1;
            if (archive != null) {
                count = archive.getNumberOfItems();
            }

            if (count >= 0) {
                boolean allOk = true;

                for (int i = 0; i < count; ++i) {
                    // Each entry is fully decompressed into NullOutStream, which discards the
                    // data. The loop goes on after a failure, so every entry is read.
                    if (archive.extractSlow(i, outStream, this.password) != ExtractOperationResult.OK) {
                        allOk = false;
                    }
                }

                valid = allOk;
            }
        } catch (FileNotFoundException e) {
            // A missing or unreadable file is logged and reported as not valid.
            e.printStackTrace();
        } catch (IOException e) {
            e.printStackTrace();
        } catch (Exception e) {
            // Any other exception reaches the caller unchanged.
            throw rethrow(e);
        } finally {
            if (archive != null) {
                try {
                    archive.close();
                } catch (Exception ignored) {
                }
            }

            if (source != null) {
                try {
                    source.close();
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

        }

        return valid;
    }

    // Rethrows a checked exception without declaring it.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        // T is inferred as RuntimeException at each call site, so the compiler asks for no throws
        // clause while the original exception travels on. Callers write throw rethrow(e) so the
        // compiler sees that path end.
        throw (T) thrown;
    }
}
