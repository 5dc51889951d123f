package unnamed;

/** A source that a SourceWrapper can stand in for. */
public interface WrappedSource
{
}
