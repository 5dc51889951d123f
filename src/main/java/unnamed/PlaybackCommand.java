/*
 * Two playback commands, each carrying its string in pbCommand.
 */
package unnamed;

public enum PlaybackCommand {
    START("start"),
    PAUSE("pause");

    public final String pbCommand;

    PlaybackCommand(String pbCommand) {
        this.pbCommand = pbCommand;
    }
}
