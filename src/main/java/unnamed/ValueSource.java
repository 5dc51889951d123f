/*
 * Supplies its current value as an untyped object.
 */
package unnamed;

public interface ValueSource
{

    Object current();
}
