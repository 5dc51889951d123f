/*
 * Static helpers that append elements to a format builder's buffer.
 */
package unnamed;

import java.util.ArrayList;
import java.util.List;

import kotlin.jvm.functions.Function1;

public final class SharedUtils {
   private SharedUtils() {
   }

   /**
    * Appends an element that formats with the primary steps and parses them or any alternative; each step
    * list is run on a fresh builder of the same kind.
    */
   public static void alternativeParsing(FormatBuilder builder, Function1[] alternatives, Function1 primary) {
      List<FormatStructure> others = new ArrayList<>();
      // Alternatives are built first, in array order, then the primary; an empty array yields an
      // element with only the primary.
      for (Function1 alternative : alternatives) {
         others.add(buildWith(builder, alternative));
      }
      builder.buffer.add(new AlternativesElement(buildWith(builder, primary), others));
   }

   /** Appends the literal character. */
   public static void appendChar(FormatBuilder builder, char c) {
      builder.buffer.add(new LiteralElement(String.valueOf(c)));
   }

   private static FormatStructure buildWith(FormatBuilder builder, Function1 steps) {
      // A fresh builder keeps the steps' elements out of the outer buffer, which receives only the
      // combined element.
      FormatBuilder fresh = builder.fresh();
      steps.invoke(fresh);
      return fresh.build();
   }
}
