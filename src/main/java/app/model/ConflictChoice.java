/*
 * Four answers to a conflict prompt, single or applying to all.
 */
package app.model;

public enum ConflictChoice {
    YES,
    YES_ALL,
    NO,
    NO_ALL;
}
