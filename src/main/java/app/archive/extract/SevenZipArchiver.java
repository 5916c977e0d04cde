package app.archive.extract;

import android.content.Context;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.io.RandomAccessFile;
import java.util.ArrayList;
import java.util.List;

import net.sf.sevenzipjbinding.IArchiveExtractCallback;
import net.sf.sevenzipjbinding.IArchiveOpenCallback;
import net.sf.sevenzipjbinding.IInArchive;
import net.sf.sevenzipjbinding.SevenZip;

import app.model.ArchiveInfo;
import app.model.Event;
import app.model.EventStatus;
import zip.service.ZipRetryCallback;
import zip.service.ZipStatusCallback;

import u.j;
import u.o.a.l;
import u.o.b.m;

import v.b.a.d.f;

public final class SevenZipArchiver implements ArchiveHandler {
    public File sourceFile;
    public File destinationDir;
    public String password = "";

    public final class ExtractCallback implements IArchiveExtractCallback {
        public final IInArchive archive;
        public List<ArchiveInfo> entries;
        public final l<Event, j> callback;

        public ExtractCallback(Context context, IInArchive archive, File baseDir, List<ArchiveInfo> selectedEntries, boolean keepPaths, boolean overwriteFlag, l<? super Event, j> callback) {
            u.o.b.j.e(context, "context");
            u.o.b.j.e(archive, "inArchive");
            u.o.b.j.e(baseDir, "dstDir");
            u.o.b.j.e(callback, "callback");
            this.archive = archive;
            this.entries = selectedEntries;
            this.callback = (l<Event, j>) callback;
        }
    }

    public final class OpenCallback implements IArchiveOpenCallback {
    }



    @Override
    public void compress(String pathCompress, String dest, String password, l<? super Event, j> callback) {
        u.o.b.j.e(pathCompress, "pathCompress");
        u.o.b.j.e(dest, "outputPath");
        u.o.b.j.e(callback, "callback");
    }

    @Override
    public void extract(Context context, String pathExtract, String outputPath, String password, boolean overwrite, l<? super Event, j> callback) {
        u.o.b.j.e(context, "context");
        u.o.b.j.e(pathExtract, "pathExtract");
        u.o.b.j.e(outputPath, "outputPath");
        u.o.b.j.e(callback, "callback");
        sourceFile = new File(pathExtract);
        destinationDir = new File(outputPath);
        if (password == null) {
            password = "";
        }
        this.password = password;
        if (!sourceFile.exists()) {
            u.o.b.j.e("File not exist!", "msg");
            Event event = new Event(EventStatus.ERROR, 100, "File not exist!");
            ((ZipStatusCallback) callback).d(event);
            return;
        }
        IInArchive archive = null;
        f inStream = null;
        try {
            RandomAccessFile randomAccessFile = new RandomAccessFile(sourceFile, "r");
            inStream = new f(randomAccessFile);
            archive = SevenZip.i(null, inStream, new OpenCallback());
            try {
                File outputDir = new File(destinationDir.getPath());
                outputDir.mkdirs();
                m flag = new m();
                flag.e = false;
                u.o.b.j.d(archive, "inArchive");
                ExtractForwarder forwarder = new ExtractForwarder(flag, callback);
                archive.E(null, false, new ExtractCallback(context, archive, outputDir, null, false, overwrite, forwarder));
            } catch (Exception e2) {
                // only I/O failures are reported through the callback, anything else propagates
                if (!(e2 instanceof IOException)) {
                    throw e2;
                }
                String msg = e2.toString();
                u.o.b.j.e(msg, "msg");
                Event event = new Event(EventStatus.ERROR, 100, msg);
                ((ZipStatusCallback) callback).d(event);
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
    public void extractSelected(Context context, String pathExtract, List<ArchiveInfo> entries, String outputPath, String password, boolean overwrite, boolean shouldExtract, l<? super Event, j> callback) {
        u.o.b.j.e(context, "context");
        u.o.b.j.e(pathExtract, "pathExtract");
        u.o.b.j.e(entries, "listExtract");
        u.o.b.j.e(outputPath, "outputPath");
        u.o.b.j.e(callback, "callback");
        sourceFile = new File(pathExtract);
        destinationDir = new File(outputPath);
        if (password == null) {
            password = "";
        }
        this.password = password;
        if (!sourceFile.exists()) {
            u.o.b.j.e("File not exist!", "msg");
            Event event = new Event(EventStatus.ERROR, 100, "File not exist!");
            ((ZipRetryCallback) callback).d(event);
            return;
        }
        IInArchive archive = null;
        f inStream = null;
        try {
            RandomAccessFile randomAccessFile = new RandomAccessFile(sourceFile, "r");
            inStream = new f(randomAccessFile);
            archive = SevenZip.i(null, inStream, new OpenCallback());
            try {
                File outputDir = new File(destinationDir.getPath());
                outputDir.mkdirs();
                m flag = new m();
                flag.e = false;
                u.o.b.j.d(archive, "inArchive");
                ExtractSelectedForwarder forwarder = new ExtractSelectedForwarder(flag, callback);
                archive.E(null, false, new ExtractCallback(context, archive, outputDir, entries, shouldExtract, overwrite, forwarder));
            } catch (Exception e2) {
                // only I/O failures are reported through the callback, anything else propagates
                if (!(e2 instanceof IOException)) {
                    throw e2;
                }
                String msg = e2.toString();
                u.o.b.j.e(msg, "msg");
                Event event = new Event(EventStatus.ERROR, 100, msg);
                ((ZipRetryCallback) callback).d(event);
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
    public boolean isSupported(String path) {
        u.o.b.j.e(path, "path");
        return true;
    }

    @Override
    public List<ArchiveInfo> list(String pathList, String password) {
        u.o.b.j.e(pathList, "path");
        if (password == null) {
            password = "";
        }
        this.password = password;
        ArrayList<ArchiveInfo> entries = new ArrayList<>();
        IInArchive archive = null;
        f inputStream = null;
        try {
            File archiveFile = new File(pathList);
            RandomAccessFile randomAccessFile = new RandomAccessFile(archiveFile, "r");
            inputStream = new f(randomAccessFile);
            archive = SevenZip.i(null, inputStream, new OpenCallback());
            u.o.b.j.d(archive, "inArchive");
            int count = archive.z();
            for (int i = 0; i < count; i++) {
                Object property = archive.h(i, v.b.a.b.IS_FOLDER);
                String name = archive.a0(i, v.b.a.b.PATH);
                u.o.b.j.d(name, "inArchive.getStringProperty(i, PropID.PATH)");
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
        u.o.b.j.e(pathCheck, "pathCheck");
        u.o.b.j.e(password, "password");
        this.password = password;
        return verifyArchive(pathCheck);
    }

    @Override
    public void close() {
    }

    @Override
    public boolean isUnencrypted(String pathCheck) {
        u.o.b.j.e(pathCheck, "pathCheck");
        password = "";
        return !verifyArchive(pathCheck);
    }

    /**
     * Returns whether every entry of the archive can be extracted with the current password.
     */
    public final boolean verifyArchive(String pathCode) {
        m flag = new m();
        flag.e = false;
        IInArchive archive = null;
        RandomAccessFile source = null;
        try {
            source = new RandomAccessFile(new File(pathCode), "r");
            NullOutStream outStream = new NullOutStream(flag);
            archive = SevenZip.i(null, new f(source), new OpenCallback());
            int archiveListLength = -1;
            if (archive != null) {
                archiveListLength = archive.z();
            }

            if (archiveListLength >= 0) {
                boolean isVolume = true;

                for (int i = 0; i < archiveListLength; ++i) {
                    if (archive.I(i, outStream, this.password) != v.b.a.a.OK) {
                        isVolume = false;
                    }
                }

                flag.e = isVolume;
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

        return flag.e;
    }

    // Rethrows a checked exception without declaring it.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
