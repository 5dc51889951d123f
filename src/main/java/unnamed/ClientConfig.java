/*
 * Carries one mode byte, fixed at construction.
 */
package unnamed;

/** Settings handed to the SdkClient; mode is the caller's choice of how it runs. */
public class ClientConfig
{

    public final byte mode;

    public ClientConfig( byte mode )
    {
        this.mode = mode;
    }
}
