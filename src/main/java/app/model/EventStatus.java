package app.model;

public enum EventStatus {
    NONE,
    START,
    EXECUTING,
    DONE,
    ERROR;

    public static final EventStatus IN_PROGRESS = EXECUTING;
}
