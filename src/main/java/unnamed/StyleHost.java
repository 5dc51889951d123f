/*
 * Puts the initial style in its own state cell for later updates.
 */
package unnamed;

/** An element whose current resolved style sits in a state cell. */
public class StyleHost
{

    public final StateCell style;

    public StyleHost( ResolvedStyle style )
    {
        this.style = new StateCell( style );
    }
}
