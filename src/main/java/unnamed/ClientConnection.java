/*
 * Reports open only while state holds OPEN; a null state reads as closed.
 */
package unnamed;

/** The SdkClient's connection; its state cell holds OPEN once connected. */
public class ClientConnection
{

    public StateCell state = new StateCell( ConnectionState.OPEN );

    public boolean isOpen()
    {
        return state != null && state.getValue() == ConnectionState.OPEN;
    }
}
