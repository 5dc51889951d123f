/*
 * Holds one style host, fixed at construction.
 */
package unnamed;

public class StyleOwner
{

    public final StyleHost owner;

    public StyleOwner( StyleHost owner )
    {
        this.owner = owner;
    }
}
