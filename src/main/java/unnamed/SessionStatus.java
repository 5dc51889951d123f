/*
 * Whether a user session is still active or has been cleared.
 */
package unnamed;

public enum SessionStatus
{
    ACTIVE, CLEARED
}
