/*
 * Writes a finished archive file into targetDir. Without a saved tree URI it writes directly with
 * FileOutputStream. With one, it walks the document tree, creating folders as needed, and writes a
 * new document. Both branches end in the same 64 KiB buffered copy.
 */
package app.util;

import android.content.Context;
import android.net.Uri;
import android.provider.DocumentsContract;

import androidx.documentfile.provider.DocumentFile;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

/**
 * Copies an archive finished in the temp folder into its folder on the SD card, through the tree the user granted.
 */
public final class ArchiveCopier {

    public static void copy(File archive, String targetDir, Context context) throws IOException {
        // The tree URI is read from the "SortFileName" preferences under the key
        // "SDCardPermission". A missing or empty value means direct file access.
        String tree = context.getSharedPreferences("SortFileName", Context.MODE_PRIVATE).getString("SDCardPermission", "");
        OutputStream output;
        if (tree == null || tree.isEmpty()) {
            output = new FileOutputStream(new File(targetDir, archive.getName()));
        } else {
            Uri treeUri = Uri.parse(tree);
            String volume = DocumentsContract.getTreeDocumentId(treeUri).split(":")[0];
            DocumentFile dir = DocumentFile.fromTreeUri(context, treeUri);
            // Example: targetDir "/storage/VOL/Zip/out" with volume "VOL" leaves "/Zip/out". The
            // empty first segment is skipped, and then "Zip" and "out" are each found or created
            // in turn.
            for (String name : targetDir.substring(targetDir.indexOf(volume) + volume.length()).split("/")) {
                if (name.isEmpty()) continue;
                DocumentFile child = dir.findFile(name);
                dir = child != null ? child : dir.createDirectory(name);
            }
            // Deleting the old file first makes the copy replace an existing archive, which
            // matches what FileOutputStream does in the direct branch.
            DocumentFile old = dir.findFile(archive.getName());
            if (old != null) old.delete();
            output = context.getContentResolver().openOutputStream(dir.createFile("application/octet-stream", archive.getName()).getUri());
        }
        try (InputStream input = new FileInputStream(archive); OutputStream out = output) {
            byte[] buffer = new byte[64 * 1024];
            int read;
            while ((read = input.read(buffer)) > 0) out.write(buffer, 0, read);
        }
    }
}
