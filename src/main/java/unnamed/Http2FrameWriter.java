/*
 * Writes PING and GOAWAY frames as a 9-byte header followed by an 8-byte payload and flushes after
 * each frame; both frame methods are synchronized, so the bytes of concurrent frames do not
 * interleave.
 */
package unnamed;

import java.io.DataOutputStream;
import java.io.IOException;
import java.io.OutputStream;

/** Writes HTTP/2 frames (RFC 9113, section 4.1) to a stream. */
public class Http2FrameWriter
{

    private final DataOutputStream out;

    public Http2FrameWriter( OutputStream out )
    {
        this.out = new DataOutputStream( out );
    }

    /** A PING frame (type 6) on stream 0 whose 8-byte payload is the two ints; flag 1 marks an acknowledgement. */
    public synchronized void ping( int payload1, int payload2, boolean ack ) throws IOException
    {
        // Length 8 covers the two 4-byte ints; for example, ack true gives the header bytes 00 00
        // 08 06 01 and then stream id 0.
        writeHeader( 8, 6, ack ? 1 : 0 );
        out.writeInt( payload1 );
        out.writeInt( payload2 );
        // Flushing pushes the whole frame through any buffering in the stream beneath.
        out.flush();
    }

    /** A GOAWAY frame (type 7) on stream 0 with the last stream id 0 and the error code. */
    public synchronized void goAway( Http2Error error ) throws IOException
    {
        writeHeader( 8, 7, 0 );
        out.writeInt( 0 );
        out.writeInt( error.code );
        out.flush();
    }

    public void close() throws IOException
    {
        out.close();
    }

    private void writeHeader( int length, int type, int flags ) throws IOException
    {
        // The length goes out as 24 bits, high byte first; writeByte keeps only the low 8 bits of
        // each shift, so a length of 8 becomes 00 00 08.
        out.writeByte( length >>> 16 );
        out.writeByte( length >>> 8 );
        out.writeByte( length );
        out.writeByte( type );
        out.writeByte( flags );
        // Four bytes of stream id: 0 for these connection-level frames, which also leaves the
        // reserved bit clear.
        out.writeInt( 0 );
    }
}
