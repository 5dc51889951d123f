/*
 * Holds an account's access token, fixed at construction and returned unchanged.
 */
package unnamed;

/** A signed-in account and its access token. */
public class Account
{

    private final String token;

    public Account( String token )
    {
        this.token = token;
    }

    public String getToken()
    {
        return token;
    }
}
