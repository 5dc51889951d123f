package unnamed;

/** A store of the app's state, created at start-up and kept by a StoreHolder. */
public final class StateStore {
}
