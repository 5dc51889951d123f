/*
 * A singleton with a private constructor; the descriptor is built once in a static field and
 * shared by all users.
 */
package unnamed;

/** The kotlin.Long serializer; its descriptor is the primitive "kotlin.Long". */
public final class LongValueSerializer {
   public static final LongValueSerializer INSTANCE = new LongValueSerializer();
   public static final SerialElementDescriptor descriptor = SerialDescriptorData.primitive("kotlin.Long", DescriptorKind.LONG);

   private LongValueSerializer() {
   }
}
