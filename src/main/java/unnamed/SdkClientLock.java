package unnamed;

/** The monitor that guards creating the SdkClient singleton. */
public final class SdkClientLock
{
}
