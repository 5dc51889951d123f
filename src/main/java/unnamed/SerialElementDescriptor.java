package unnamed;

/** A serial descriptor: what a serializer writes (see SerialDescriptorData). */
public interface SerialElementDescriptor {
}
