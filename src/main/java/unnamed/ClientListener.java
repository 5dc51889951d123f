package unnamed;

/** One registration with the SdkClient; it is kept for as long as the client lives. */
public class ClientListener
{
}
