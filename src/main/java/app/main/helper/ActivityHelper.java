package app.main.helper;

/** Helper the activity component injects into MainActivity ({@code MainActivity.activityHelper}). */
public final class ActivityHelper {
}
