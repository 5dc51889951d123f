package unnamed;

public final class TextChecks {
   private TextChecks() {
   }

   /** True when the text is empty or only whitespace. */
   public static boolean isBlank(String text) {
      return text.trim().isEmpty();
   }
}
