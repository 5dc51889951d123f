package unnamed;

/** One element of a format structure. */
public interface FormatElement {
}
