package unnamed;

/** Tracker of the app's events, created at start-up. */
public final class EventTracker {
}
