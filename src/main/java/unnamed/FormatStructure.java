/*
 * Immutable snapshot of a format's elements in order.
 */
package unnamed;

import java.util.ArrayList;
import java.util.List;

/** The elements of a format, concatenated in order. */
public final class FormatStructure {
   public final List<FormatElement> elements;

   public FormatStructure(ArrayList<FormatElement> elements) {
      // List.copyOf gives an unmodifiable copy, so later appends to the builder's buffer do not
      // show here; a null element throws NullPointerException.
      this.elements = List.copyOf(elements);
   }
}
