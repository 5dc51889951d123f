/*
 * Immutable list over an array whose first length slots hold the elements. internalArray and the
 * range methods hand out that array directly instead of a copy.
 */
package unnamed;

import java.util.Objects;

public final class RegularImmutableList extends ImmutableList {

  /**
   * Shared empty instance backed by a zero-length array.
   */
  public static final RegularImmutableList EMPTY = new RegularImmutableList( 0, new Object[ 0 ] );

  public final transient Object[] elements;

  /**
   * Number of elements in use; the backing array may be longer.
   */
  public final transient int length;

  public RegularImmutableList( int size, Object[] array )
  {
    this.elements = array;
    this.length = size;
  }

  @Override
  public final int size()
  {
    return length;
  }

  @Override
  public final boolean isPartialView()
  {
    return false;
  }

  @Override
  public final int copyIntoArray( int offset, Object[] dst )
  {
    System.arraycopy( elements, 0, dst, offset, length );
    // Returns the next free index in dst: offset 3 with length 2 gives 5.
    return offset + length;
  }

  @Override
  public final Object[] internalArray()
  {
    return elements;
  }

  @Override
  public final int internalArrayStart()
  {
    return 0;
  }

  @Override
  public final int internalArrayEnd()
  {
    return length;
  }

  @Override
  public final Object get( int index )
  {
    // The index must lie in [0, length), and a null slot makes requireNonNull throw.
    IndexChecks.checkElementIndex( index, length );
    Object element = elements[ index ];
    Objects.requireNonNull( element );
    return element;
  }
}
