package app.archive.extract;

import android.content.Context;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.io.RandomAccessFile;
import java.util.ArrayList;
import java.util.List;

import net.sf.sevenzipjbinding.ExtractAskMode;
import net.sf.sevenzipjbinding.ExtractOperationResult;
import net.sf.sevenzipjbinding.IArchiveExtractCallback;
import net.sf.sevenzipjbinding.IArchiveOpenCallback;
import net.sf.sevenzipjbinding.ICryptoGetTextPassword;
import net.sf.sevenzipjbinding.IInArchive;
import net.sf.sevenzipjbinding.ISequentialOutStream;
import net.sf.sevenzipjbinding.PropID;
import net.sf.sevenzipjbinding.SevenZip;
import net.sf.sevenzipjbinding.SevenZipException;
import net.sf.sevenzipjbinding.impl.RandomAccessFileInStream;

import app.model.ArchiveInfo;
import app.model.Event;
import app.model.EventStatus;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Ref;

public final class SevenZipArchiver implements ArchiveHandler {
    public File sourceFile;
    public File destinationDir;
    public String password = "";

    public final class ExtractCallback implements IArchiveExtractCallback, ICryptoGetTextPassword {
        public final IInArchive archive;
        public List<ArchiveInfo> entries;
        public final Function1<Event, Unit> callback;
        private final File baseDir;
        private final boolean keepPaths;
        private final boolean overwriteFlag;
        private long total;
        private RandomAccessFile output;

        public ExtractCallback(Context context, IInArchive archive, File baseDir, List<ArchiveInfo> selectedEntries, boolean keepPaths, boolean overwriteFlag, Function1<? super Event, Unit> callback) {
            Intrinsics.checkNotNullParameter(context, "context");
            Intrinsics.checkNotNullParameter(archive, "inArchive");
            Intrinsics.checkNotNullParameter(baseDir, "dstDir");
            Intrinsics.checkNotNullParameter(callback, "callback");
            this.archive = archive;
            this.entries = selectedEntries;
            this.callback = (Function1<Event, Unit>) callback;
            this.baseDir = baseDir;
            this.keepPaths = keepPaths;
            this.overwriteFlag = overwriteFlag;
        }

        // The stream for one entry: null skips it (not chosen, a folder, or an existing file to keep)
        @Override
        public ISequentialOutStream getStream(int index, ExtractAskMode mode) throws SevenZipException {
            if (cancelled) throw new SevenZipException("Cancelled");
            closeOutput();
            if (mode != ExtractAskMode.EXTRACT) return null;
            String path = archive.getStringProperty(index, PropID.PATH);
            boolean overwrite = overwriteFlag;
            if (entries != null) {
                ArchiveInfo chosen = null;
                for (ArchiveInfo entry : entries) {
                    if (entry.fileName.equals(path)) chosen = entry;
                }
                if (chosen == null) return null;
                overwrite = overwrite || chosen.overwrite;
            }
            File target = new File(baseDir, keepPaths || entries == null ? path : new File(path).getName());
            if (Boolean.TRUE.equals(archive.getProperty(index, PropID.IS_FOLDER))) {
                if (keepPaths || entries == null) target.mkdirs();
                return null;
            }
            if (target.exists() && !overwrite) return null;
            target.getParentFile().mkdirs();
            try {
                output = new RandomAccessFile(target, "rw");
                output.setLength(0);
            } catch (IOException e) {
                throw new SevenZipException(e);
            }
            final RandomAccessFile file = output;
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
            closeOutput();
            if (result != ExtractOperationResult.OK) {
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
            if (total > 0) callback.invoke(new Event(EventStatus.EXECUTING, (int) (complete * 100 / total), ""));
        }

        @Override
        public String cryptoGetTextPassword() {
            return password;
        }

        private void closeOutput() throws SevenZipException {
            try {
                if (output != null) output.close();
                output = null;
            } catch (IOException e) {
                throw new SevenZipException(e);
            }
        }
    }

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

    private volatile boolean cancelled;

    @Override
    public void compress(String pathCompress, String dest, String password, Function1<? super Event, Unit> callback) {
        Intrinsics.checkNotNullParameter(pathCompress, "pathCompress");
        Intrinsics.checkNotNullParameter(dest, "outputPath");
        Intrinsics.checkNotNullParameter(callback, "callback");
    }

    @Override
    public void extract(Context context, String pathExtract, String outputPath, String password, boolean overwrite, Function1<? super Event, Unit> callback) {
        Intrinsics.checkNotNullParameter(context, "context");
        Intrinsics.checkNotNullParameter(pathExtract, "pathExtract");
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
            Intrinsics.checkNotNullParameter("File not exist!", "msg");
            Event event = new Event(EventStatus.ERROR, 100, "File not exist!");
            callback.invoke(event);
            return;
        }
        IInArchive archive = null;
        RandomAccessFileInStream inStream = null;
        try {
            RandomAccessFile randomAccessFile = new RandomAccessFile(sourceFile, "r");
            inStream = new RandomAccessFileInStream(randomAccessFile);
            archive = SevenZip.openInArchive(null, inStream, new OpenCallback());
            try {
                File outputDir = new File(destinationDir.getPath());
                outputDir.mkdirs();
                Ref.BooleanRef flag = new Ref.BooleanRef();
                flag.element = false;
                Intrinsics.checkNotNullExpressionValue(archive, "inArchive");
                ExtractForwarder forwarder = new ExtractForwarder(flag, callback);
                archive.extract(null, false, new ExtractCallback(context, archive, outputDir, null, false, overwrite, forwarder));
                forwarder.invoke(new Event(EventStatus.DONE, 100, ""));
            } catch (Exception e2) {
                // only I/O failures are reported through the callback, anything else propagates
                if (!(e2 instanceof IOException)) {
                    throw e2;
                }
                String msg = e2.toString();
                Intrinsics.checkNotNullParameter(msg, "msg");
                Event event = new Event(EventStatus.ERROR, 100, msg);
                callback.invoke(event);
            }
        } catch (Exception e3) {
            throw rethrow(e3);
        } finally {
            if (archive != null) {
                try {
                    archive.close();
                } catch (Exception e4) {
                }
            }

            if (inStream != null) {
                try {
                    inStream.close();
                } catch (Exception e5) {
                }
            }
        }
    }

    @Override
    public void extractSelected(Context context, String pathExtract, List<ArchiveInfo> entries, String outputPath, String password, boolean overwrite, boolean shouldExtract, Function1<? super Event, Unit> callback) {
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
            Intrinsics.checkNotNullParameter("File not exist!", "msg");
            Event event = new Event(EventStatus.ERROR, 100, "File not exist!");
            callback.invoke(event);
            return;
        }
        IInArchive archive = null;
        RandomAccessFileInStream inStream = null;
        try {
            RandomAccessFile randomAccessFile = new RandomAccessFile(sourceFile, "r");
            inStream = new RandomAccessFileInStream(randomAccessFile);
            archive = SevenZip.openInArchive(null, inStream, new OpenCallback());
            try {
                File outputDir = new File(destinationDir.getPath());
                outputDir.mkdirs();
                Ref.BooleanRef flag = new Ref.BooleanRef();
                flag.element = false;
                Intrinsics.checkNotNullExpressionValue(archive, "inArchive");
                ExtractSelectedForwarder forwarder = new ExtractSelectedForwarder(flag, callback);
                archive.extract(null, false, new ExtractCallback(context, archive, outputDir, entries, shouldExtract, overwrite, forwarder));
                forwarder.invoke(new Event(EventStatus.DONE, 100, ""));
            } catch (Exception e2) {
                // only I/O failures are reported through the callback, anything else propagates
                if (!(e2 instanceof IOException)) {
                    throw e2;
                }
                String msg = e2.toString();
                Intrinsics.checkNotNullParameter(msg, "msg");
                Event event = new Event(EventStatus.ERROR, 100, msg);
                callback.invoke(event);
            }
        } catch (Exception e3) {
            throw rethrow(e3);
        } finally {
            if (archive != null) {
                try {
                    archive.close();
                } catch (Exception e4) {
                }
            }

            if (inStream != null) {
                try {
                    inStream.close();
                } catch (Exception e5) {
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
        this.password = password;
        ArrayList<ArchiveInfo> entries = new ArrayList<>();
        IInArchive archive = null;
        RandomAccessFileInStream inputStream = null;
        try {
            File archiveFile = new File(pathList);
            RandomAccessFile randomAccessFile = new RandomAccessFile(archiveFile, "r");
            inputStream = new RandomAccessFileInStream(randomAccessFile);
            archive = SevenZip.openInArchive(null, inputStream, new OpenCallback());
            Intrinsics.checkNotNullExpressionValue(archive, "inArchive");
            int count = archive.getNumberOfItems();
            for (int i = 0; i < count; i++) {
                Object property = archive.getProperty(i, PropID.IS_FOLDER);
                String name = archive.getStringProperty(i, PropID.PATH);
                Intrinsics.checkNotNullExpressionValue(name, "inArchive.getStringProperty(i, PropID.PATH)");
                boolean isFile = true;
                if (property instanceof Boolean && (Boolean) property) {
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
                } catch (Exception e2) {
                }
            }

            if (inputStream != null) {
                try {
                    inputStream.close();
                } catch (Exception e3) {
                }
            }

        }

        return entries;
    }

    @Override
    public boolean checkPassword(String pathCheck, String password) {
        Intrinsics.checkNotNullParameter(pathCheck, "pathCheck");
        Intrinsics.checkNotNullParameter(password, "password");
        this.password = password;
        return verifyArchive(pathCheck);
    }

    @Override
    public void cancel() {
        cancelled = true;
    }

    @Override
    public boolean isEncrypted(String pathCheck) {
        Intrinsics.checkNotNullParameter(pathCheck, "pathCheck");
        password = "";
        return !verifyArchive(pathCheck);
    }

    /**
     * Returns whether every entry of the archive can be extracted with the current password.
     */
    public final boolean verifyArchive(String pathCode) {
        Ref.BooleanRef flag = new Ref.BooleanRef();
        flag.element = false;
        IInArchive archive = null;
        RandomAccessFile source = null;
        try {
            source = new RandomAccessFile(new File(pathCode), "r");
            NullOutStream outStream = new NullOutStream(flag);
            archive = SevenZip.openInArchive(null, new RandomAccessFileInStream(source), new OpenCallback());
            int archiveListLength = -1;
            if (archive != null) {
                archiveListLength = archive.getNumberOfItems();
            }

            if (archiveListLength >= 0) {
                boolean isVolume = true;

                for (int i = 0; i < archiveListLength; ++i) {
                    if (archive.extractSlow(i, outStream, this.password) != ExtractOperationResult.OK) {
                        isVolume = false;
                    }
                }

                flag.element = isVolume;
            }
        } catch (FileNotFoundException e) {
            e.printStackTrace();
        } catch (IOException e2) {
            e2.printStackTrace();
        } catch (Exception e3) {
            throw rethrow(e3);
        } finally {
            if (archive != null) {
                try {
                    archive.close();
                } catch (Exception e4) {
                }
            }

            if (source != null) {
                try {
                    source.close();
                } catch (Exception e5) {
                    e5.printStackTrace();
                }
            }

        }

        return flag.element;
    }

    // Rethrows a checked exception without declaring it.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
