/*
 * Owns a connection's frame writer and shuts it down through close, which is synchronized and acts
 * only on its first call.
 */
package unnamed;

import java.io.IOException;
import java.io.OutputStream;

/** An HTTP/2 connection's sending side; close() shuts it down once, telling the peer why. */
public class Http2Session
{

    public final Http2FrameWriter writer;

    /** The connection error it was closed with, or null while open. */
    public Http2Error closedWith;

    public IOException closeCause;

    public Http2Session( OutputStream out )
    {
        writer = new Http2FrameWriter( out );
    }

    /** Sends GOAWAY with connectionError and closes the stream; there are no open streams to fail with streamError. */
    public synchronized void close( Http2Error connectionError, Http2Error streamError, IOException cause )
    {
        // A second call returns without writing anything or changing the recorded error, even when
        // it passes a different error.
        if( closedWith != null ) {
            return;
        }
        // The error is recorded before any I/O, so the session counts as closed even if sending
        // GOAWAY fails.
        closedWith = connectionError;
        closeCause = cause;
        try
        {
            writer.goAway( connectionError );
        }
        catch( final IOException ignored )
        {
            // the peer may already be gone
        }
        // A separate try from the GOAWAY write, so the stream is still closed when that write
        // failed.
        try
        {
            writer.close();
        }
        catch( final IOException ignored )
        {
            // nothing more to release
        }
    }
}
