/*
 * A builder whose build returns a MessageContract.
 */
package unnamed;

public interface BuilderContract {
   MessageContract build();
}
