/*
 * A format step chosen by a byte index; invoking it appends a literal or offset directive elements
 * to a builder's buffer.
 */
package unnamed;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

/** Format steps chosen by their index: 22 and 24 are parse alternatives, 23 and 25 the offset formats. */
public final class FormatLambda implements Function1<FormatBuilder, Unit> {
   public final byte index;

   public FormatLambda(byte index) {
      this.index = index;
   }

   @Override
   public Unit invoke(FormatBuilder builder) {
      DirectiveElement zero = new DirectiveElement(new OffsetZeroDirective(OffsetValue.ZERO));
      DirectiveElement field = new DirectiveElement(new OffsetFieldDirective(OffsetValue.ZERO));
      // The index is fixed at construction, so each FormatLambda always performs the same one of
      // the four steps.
      switch (index) {
         case 22: // lower-case "z"
            SharedUtils.appendChar(builder, 'z');
            break;
         case 23: // "Z" or the offset
            // The order matters: the optional zero element comes before the numeric field in the
            // structure.
            builder.buffer.add(new OptionalElement(zero));
            builder.buffer.add(field);
            break;
         case 24: // "Z"
            builder.buffer.add(zero);
            break;
         case 25: // always the number
            builder.buffer.add(field);
            break;
         // An index outside 22 to 25 fails with IllegalStateException when the step is invoked,
         // not when it is constructed.
         default:
            throw new IllegalStateException("No format steps " + index);
      }
      return Unit.INSTANCE;
   }
}
