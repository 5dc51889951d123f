/*
 * Starts with UnknownFields.EMPTY; subclasses merge from coded input or from another parsed
 * message, returning a builder.
 */
package unnamed;

public abstract class MessageBuilder {
   public UnknownFields unknownFields = UnknownFields.EMPTY;

   public abstract MessageBuilder mergeFromInput(CodedInput input, ExtensionRegistryRef extensionRegistry);

   public abstract MessageBuilder mergeMessage(ParsedMessage message);
}
