/*
 * Ordered store of format elements that builders append to; FormatStructure copies its elements
 * list.
 */
package unnamed;

import java.util.ArrayList;

/** The elements a format builder has appended, in order. */
public final class FormatElementBuffer {
   public final ArrayList<FormatElement> elements = new ArrayList<>();

   /** The tag byte is not used: every buffer is a plain list. */
   public FormatElementBuffer(byte tag) {
   }

   public void add(FormatElement element) {
      elements.add(element);
   }
}
