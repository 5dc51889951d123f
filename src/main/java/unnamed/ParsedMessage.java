package unnamed;

/** A message read from the wire format. */
public interface ParsedMessage extends MessageContract {
}
