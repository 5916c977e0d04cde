/*
 * Four constants for handling a file name conflict, including asking first.
 */
package app.model;

public enum ConflictAction {
    ASK_BEFORE,
    OVERWRITE,
    SKIP,
    RENAME;
}
