/*
 * Wraps a coroutine job; cancel() cancels it with no cause, so the job uses a default cancellation
 * exception.
 */
package unnamed;

import java.util.concurrent.CancellationException;

import kotlinx.coroutines.Job;

/** The coroutine job behind a DeferredTask. */
public class TaskJob
{

    public final Job job;

    public TaskJob( Job job )
    {
        this.job = job;
    }

    public void cancel()
    {
        job.cancel( (CancellationException) null );
    }
}
