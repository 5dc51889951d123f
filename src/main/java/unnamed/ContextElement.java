package unnamed;

/** An element of the default coroutine context. */
public final class ContextElement {
}
