/*
 * Holds the process-wide client's context, configuration, listeners and connection; start() marks
 * it started, opens a new connection and records whether that connection is open.
 */
package unnamed;

import android.content.Context;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

/** The process-wide SDK client; start() opens its connection. */
public class SdkClient
{

    public static final SdkClientLock LOCK = new SdkClientLock();

    public static volatile SdkClient instance;

    public final Context context;

    public ClientConfig config;

    public boolean started;

    public boolean connected;

    public final List<ClientListener> listeners = new CopyOnWriteArrayList<>();

    public ClientConnection connection;

    public SdkClient( Context context )
    {
        this.context = context;
    }

    public synchronized void start()
    {
        started = true;
        connection = new ClientConnection();
        // connected reflects the connection's state only at the moment start() ran.
        connected = connection.isOpen();
    }
}
