/*
 * Values are declared in ascending order, so comparing ordinals ranks later states above earlier
 * ones.
 */
package unnamed;

public enum LifecycleState
{
    DESTROYED, INITIALIZED, CREATED, STARTED, RESUMED
}
