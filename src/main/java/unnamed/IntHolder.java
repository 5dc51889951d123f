/*
 * Immutable wrapper around one int, set at construction and read through getInt.
 */
package unnamed;

public class IntHolder
{

    private final int value;

    public IntHolder( int value )
    {
        this.value = value;
    }

    public int getInt()
    {
        return value;
    }
}
