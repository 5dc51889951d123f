/*
 * Connection states; OPEN is the only value defined here.
 */
package unnamed;

public enum ConnectionState
{
    OPEN
}
