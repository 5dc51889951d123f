package unnamed;

import java.util.ArrayList;
import java.util.List;

/** Collects the named elements of a descriptor in order. */
public final class ClassDescriptorBuilder {
   public final String serialName;
   public final List<String> elementNames = new ArrayList<>();
   final List<SerialElementDescriptor> elementDescriptors = new ArrayList<>();

   public ClassDescriptorBuilder(String serialName) {
      this.serialName = serialName;
   }

   public void element(String name, SerialElementDescriptor descriptor) {
      if (elementNames.contains(name)) {
         ArgumentChecks.throwIllegalArgument("Element with name '" + name + "' is already registered in " + serialName);
      }
      elementNames.add(name);
      elementDescriptors.add(descriptor);
   }
}
