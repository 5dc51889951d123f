/*
 * fresh gives a new builder over its own new buffer, never the buffer of this builder.
 */
package unnamed;

/** Builds the structure of a UTC offset format. */
public final class OffsetFormatBuilder extends FormatBuilder {
   public OffsetFormatBuilder(FormatElementBuffer buffer) {
      super(buffer);
   }

   @Override
   FormatBuilder fresh() {
      return new OffsetFormatBuilder(new FormatElementBuffer((byte) 0));
   }
}
