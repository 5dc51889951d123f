/*
 * A provider keyed by one byte: for 3, invoke builds a new DefaultService on every call, and any
 * other index throws IllegalStateException.
 */
package unnamed;

import kotlin.jvm.functions.Function0;

/** A provider chosen by its index; 3 makes the default service. */
public final class BindingLambda implements Function0<Object> {
   public final byte index;

   public BindingLambda(byte index) {
      this.index = index;
   }

   @Override
   public Object invoke() {
      if (index == 3) {
         return new DefaultService();
      }
      throw new IllegalStateException("No binding " + index);
   }
}
