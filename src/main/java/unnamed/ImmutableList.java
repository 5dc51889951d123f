/*
 * Abstract read-only list that exposes its backing array and the start and end of the slice it
 * uses, along with a bulk copy into a caller's array.
 */
package unnamed;

import java.util.AbstractList;

/** A read-only list whose elements may sit in a slice of a backing array. */
public abstract class ImmutableList extends AbstractList<Object> {

  /** Whether the list shows only part of a larger backing array. */
  public abstract boolean isPartialView();

  /** Copies the elements into dst from offset on and returns the index after the last one. */
  public abstract int copyIntoArray( int offset, Object[] dst );

  public abstract Object[] internalArray();

  public abstract int internalArrayStart();

  public abstract int internalArrayEnd();
}
