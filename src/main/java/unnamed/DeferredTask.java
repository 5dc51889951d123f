/*
 * Holds a job and a completed flag that starts as false.
 */
package unnamed;

/** A task that runs on job and marks completed when it has finished. */
public class DeferredTask
{

    public final StateCell completed = new StateCell( Boolean.FALSE );

    public TaskJob job;
}
