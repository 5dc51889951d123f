/*
 * Keeps names and descriptors in two lists that grow together, so index i of each refers to the
 * same element. Duplicate names are not checked, and serialName is not kept.
 */
package unnamed;

import java.util.ArrayList;
import java.util.List;

/** Collects the named elements of a descriptor in order. */
public final class ClassDescriptorBuilder {
   public final List<String> elementNames = new ArrayList<>();
   final List<SerialElementDescriptor> elementDescriptors = new ArrayList<>();

   public ClassDescriptorBuilder(String serialName) {
   }

   public void element(String name, SerialElementDescriptor descriptor) {
      elementNames.add(name);
      elementDescriptors.add(descriptor);
   }
}
