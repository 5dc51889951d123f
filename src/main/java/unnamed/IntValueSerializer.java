/*
 * Singleton serializer whose descriptor is built once, when the class loads, as an INT primitive;
 * the private constructor keeps INSTANCE the only instance.
 */
package unnamed;

/** The kotlin.Int serializer; its descriptor is the primitive "kotlin.Int". */
public final class IntValueSerializer {
   public static final IntValueSerializer INSTANCE = new IntValueSerializer();
   public static final SerialElementDescriptor descriptor = SerialDescriptorData.primitive("kotlin.Int", DescriptorKind.INT);

   private IntValueSerializer() {
   }
}
