/*
 * Holds a primary format structure and its fixed list of alternatives.
 */
package unnamed;

import java.util.List;

/** Formats with the primary structure; parses the primary or any of the alternatives. */
public final class AlternativesElement implements FormatElement {
   public final FormatStructure primary;
   public final List<FormatStructure> alternatives;

   public AlternativesElement(FormatStructure primary, List<FormatStructure> alternatives) {
      this.primary = primary;
      // List.copyOf takes an unmodifiable copy, so later changes to the caller's list are not
      // seen; a null element throws.
      this.alternatives = List.copyOf(alternatives);
   }
}
