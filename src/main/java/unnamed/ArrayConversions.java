package unnamed;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

public final class ArrayConversions {
   private ArrayConversions() {
   }

   /** An unmodifiable copy of the array as a list. */
   public static List toList(Object[] items) {
      return Collections.unmodifiableList(new ArrayList<>(Arrays.asList(items)));
   }
}
