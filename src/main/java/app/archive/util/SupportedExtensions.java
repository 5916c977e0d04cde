package app.archive.util;

import java.util.List;

import kotlin.collections.CollectionsKt;

/**
 * Archive file extensions known to the app.
 */
public final class SupportedExtensions {
   /**
    * List of common archive extensions
    */
   public static final List<String> commonExtensions = CollectionsKt.listOf(new String[]{
      ".zip", ".zipx", ".tar", ".rar",
      ".gz", ".7z", ".bz2"
   });

   /**
    * List of all archive extensions
    */
   public static final List<String> allExtensions = CollectionsKt.listOf(new String[]{
      ".lzma", ".7z", ".zip", ".rar", ".zipx", ".tar",
      ".bz2", ".tar.xz", ".tgz", ".tbz2", ".tar.lz", ".tlz",
      ".txz", ".iso", ".img", ".ima", ".hfs", ".gz",
      ".cpio", ".z", ".arj", ".chm", ".lhz", ".cab",
      ".ar", ".a", ".lib", ".deb", ".rpm", ".wim",
      ".udf", ".fat", ".ntfs"
   });
}
