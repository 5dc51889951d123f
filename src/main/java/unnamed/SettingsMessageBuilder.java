/*
 * Keeps the default message and a new instance obtained from it through dynamicMethod(4, null),
 * cast to SettingsMessage.
 */
package unnamed;

/** Builds a SettingsMessage from a new instance made by the default one. */
public final class SettingsMessageBuilder {
  public final SettingsMessage defaultInstance;
  public final SettingsMessage instance;

  public SettingsMessageBuilder(SettingsMessage defaultInstance) {
    this.defaultInstance = defaultInstance;
    this.instance = (SettingsMessage) defaultInstance.dynamicMethod(4, null);
  }
}
