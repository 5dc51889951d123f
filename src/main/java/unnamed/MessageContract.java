package unnamed;

/** A built message. */
public interface MessageContract {
}
