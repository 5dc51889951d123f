/*
 * Stores the three schema parts as final public fields; the objects array is kept by reference,
 * not copied, so later changes to it show through.
 */
package unnamed;

/** A message's schema: its default instance, field info string and field objects. */
public class MessageSchemaInfo {
  public final Object defaultInstance;
  public final String info;
  public final Object[] objects;

  public MessageSchemaInfo(Object defaultInstance, String info, Object[] objects) {
    this.defaultInstance = defaultInstance;
    this.info = info;
    this.objects = objects;
  }
}
