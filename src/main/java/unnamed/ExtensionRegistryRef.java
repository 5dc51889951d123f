package unnamed;

/** The extensions a parse may meet; these messages declare none. */
public final class ExtensionRegistryRef {
}
