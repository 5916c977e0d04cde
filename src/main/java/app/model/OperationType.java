/*
 * Three operation kinds: compress, extract and favorite, with no data.
 */
package app.model;

public enum OperationType {
    COMPRESS,
    EXTRACT,
    FAVORITE;
}
