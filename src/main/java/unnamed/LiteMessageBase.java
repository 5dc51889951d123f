/*
 * Subclasses implement the one-argument form, and the final two-argument override discards its
 * message argument.
 */
package unnamed;

/** A lite message whose dynamicMethod takes the method number alone. */
public abstract class LiteMessageBase extends GeneratedLiteMessage {

  public abstract Object dynamicMethod(int method);

  @Override
  public final Object dynamicMethod(int method, GeneratedLiteMessage arg) {
    return dynamicMethod(method);
  }
}
