/*
 * HTTP/2 error codes, each carrying the numeric value written into frames; PROTOCOL_ERROR is 1.
 */
package unnamed;

/** HTTP/2 error codes (RFC 9113, section 7) with their wire values. */
public enum Http2Error
{
    PROTOCOL_ERROR( 1 );

    public final int code;

    Http2Error( int code )
    {
        this.code = code;
    }
}
