/*
 * Bounds check that rejects any index outside a list of the given size; a size of zero rejects
 * every index.
 */
package unnamed;

public final class IndexChecks {

  /** Throws IndexOutOfBoundsException unless 0 <= index < size. */
  public static void checkElementIndex( int index, int size )
  {
    if ( index < 0 || index >= size )
    {
      throw new IndexOutOfBoundsException( "index (" + index + ") must be in [0, " + size + ")" );
    }
  }
}
