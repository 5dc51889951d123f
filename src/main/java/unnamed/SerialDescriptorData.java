/*
 * Holds a descriptor's name, kind, element count and type parameters, with element names and
 * descriptors snapshotted from a builder; primitive() makes the element-free form.
 */
package unnamed;

import java.util.List;

/** An immutable serial descriptor copied from its builder. */
public final class SerialDescriptorData implements SerialElementDescriptor {
   public final String serialName;
   public final DescriptorKind kind;
   public final int elementsCount;
   public final List typeParameters;
   public final List<String> elementNames;
   public final List<SerialElementDescriptor> elementDescriptors;

   /**
    * elementsCount is taken as given and is not checked against the builder's lists.
    */
   public SerialDescriptorData(String serialName, DescriptorKind kind, int elementsCount, List typeParameters, ClassDescriptorBuilder builder) {
      this.serialName = serialName;
      this.kind = kind;
      this.elementsCount = elementsCount;
      this.typeParameters = typeParameters;
      // List.copyOf takes immutable copies, so later changes to the builder do not reach this
      // descriptor; it throws on null elements.
      this.elementNames = List.copyOf(builder.elementNames);
      this.elementDescriptors = List.copyOf(builder.elementDescriptors);
   }

   /** The descriptor of a primitive with no elements. */
   static SerialDescriptorData primitive(String serialName, DescriptorKind kind) {
      return new SerialDescriptorData(serialName, kind, 0, List.of(), new ClassDescriptorBuilder(serialName));
   }
}
