/*
 * Holds a body function that returns any value, fixed at construction.
 */
package unnamed

class RunnerTask(val body: () -> Any?)
