/*
 * A single yes-or-no query on whether something is ready.
 */
package unnamed;

public interface ReadyCheck
{

    boolean isReady();
}
