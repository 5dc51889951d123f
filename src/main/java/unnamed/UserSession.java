/*
 * Holds a session status that starts ACTIVE; setStatus replaces it.
 */
package unnamed;

/** The user's session; signing out clears it. */
public class UserSession
{

    public SessionStatus status = SessionStatus.ACTIVE;

    public void setStatus( SessionStatus status )
    {
        this.status = status;
    }
}
