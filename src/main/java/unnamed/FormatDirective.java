package unnamed;

/** A field directive of a format (an offset or date field). */
public interface FormatDirective {
}
