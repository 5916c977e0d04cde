/*
 * Three storage locations: my files, internal storage and SD card.
 */
package app.model;

public enum StorageLocation {
    MY_FILE,
    INTERNAL,
    SD_CARD;
}
