/*
 * Sort orders by name, date or size, each in two directions.
 */
package app.model;

public enum SortOrder {
    AZ,
    ZA,
    DATE_DESC,
    DATE_ASC,
    SIZE_DESC,
    SIZE_ASC;
}
