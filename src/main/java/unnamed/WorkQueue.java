/*
 * Producers append under lock from any thread, and the thread that holds lock runs the backlog by
 * calling drain.
 */
package unnamed;

import java.util.ArrayDeque;

/** Work posted under lock and run, in order, by whoever drains while holding it. */
public class WorkQueue
{

    /**
     * Public so that a caller can hold it around drain, which takes no lock of its own.
     */
    public final Object lock = new Object();

    private final ArrayDeque<Runnable> pending = new ArrayDeque<>();

    public void post( Runnable work )
    {
        synchronized( lock )
        {
            pending.add( work );
        }
    }

    /** Runs the queued work, including work posted while draining; the caller holds lock. */
    public void drain()
    {
        Runnable work;
        // Polling until the queue is empty also runs work that a running task posts. Such a post
        // re-enters the monitor that this thread already holds, which Java allows.
        while( ( work = pending.poll() ) != null )
        {
            work.run();
        }
    }
}
