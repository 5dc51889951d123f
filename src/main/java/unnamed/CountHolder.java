/*
 * Holds one StateCell count in a final public field.
 */
package unnamed;

public class CountHolder
{

    public final StateCell count;

    public CountHolder( StateCell count )
    {
        this.count = count;
    }
}
