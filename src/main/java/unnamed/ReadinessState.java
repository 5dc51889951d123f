/*
 * Pairs a mutable enabled flag with a fixed ReadyCheck delegate, both public.
 */
package unnamed;

public class ReadinessState
{

    public boolean enabled;

    public final ReadyCheck delegate;

    public ReadinessState( boolean enabled, ReadyCheck delegate )
    {
        this.enabled = enabled;
        this.delegate = delegate;
    }
}
