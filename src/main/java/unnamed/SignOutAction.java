/*
 * A flag that goes from false to true once complete() is called.
 */
package unnamed;

/** A pending sign-out; the session clears it and then marks it complete. */
public class SignOutAction
{

    public boolean completed;

    public void complete()
    {
        completed = true;
    }
}
