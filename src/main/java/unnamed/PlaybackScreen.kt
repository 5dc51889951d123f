/*
 * disposed starts false, and the controller holder is fixed at construction.
 */
package unnamed

/** A screen that shows a player; [controllerHolder] holds its current controller. */
class PlaybackScreen(val controllerHolder: ControllerHolder) {
    var disposed = false
}
