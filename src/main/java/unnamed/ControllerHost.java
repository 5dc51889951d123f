/*
 * Empty marker interface; implementing it adds no members or obligations.
 */
package unnamed;

public interface ControllerHost {
}
