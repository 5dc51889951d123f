package unnamed;

/** The settings a SettingsMessage carries. */
public final class SettingsData {
}
