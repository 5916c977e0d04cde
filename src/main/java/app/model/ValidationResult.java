/*
 * Validation outcomes: valid, already existing, special character present, or empty.
 */
package app.model;

public enum ValidationResult {
    VALID,
    EXISTED,
    SPECIAL_CHARACTER,
    EMPTY;
}
