/*
 * Adds no behaviour: it is final and passes all three values unchanged to MessageSchemaInfo.
 */
package unnamed;

/** The same schema holder as MessageSchemaInfo. */
public final class LiteSchemaInfo extends MessageSchemaInfo {
  public LiteSchemaInfo(Object defaultInstance, String info, Object[] objects) {
    super(defaultInstance, info, objects);
  }
}
