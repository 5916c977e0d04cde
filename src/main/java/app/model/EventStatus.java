/*
 * Lifecycle stages of an event, from none through done or error.
 */
package app.model;

public enum EventStatus {
    NONE,
    START,
    EXECUTING,
    DONE,
    ERROR;
}
