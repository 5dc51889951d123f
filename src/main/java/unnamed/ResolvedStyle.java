package unnamed;

/** A style with every attribute settled. */
public class ResolvedStyle
{
}
