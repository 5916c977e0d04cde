/*
 * Fixed set of archive format constants with no fields or behavior.
 */
package app.model;

public enum  ArchiveType {
    ZIP,
    ZIPX,
    TAR,
    RAR,
    GZ,
    _7Z,
    BZ2;
}
