/*
 * Lite message holding one SettingsData field, with a builder factory and a default instance
 * registered when the class loads.
 */
package unnamed;

public final class SettingsMessage extends GeneratedLiteMessage {
  private int bitField;
  private SettingsData settings_;

  public static SettingsMessageBuilder newBuilder() {
    return (SettingsMessageBuilder) DEFAULT_INSTANCE.createBuilder();
  }

  @Override
  public final Object dynamicMethod(
      int method,
      GeneratedLiteMessage arg) {
    // The method code is first mapped by MethodOrdinals.ordinalOf. Ordinals 2, 3 and 4 give schema
    // info, a new instance and a builder; any other ordinal returns null.
    switch (MethodOrdinals.ordinalOf(method)) {
      case 2: return new LiteSchemaInfo(DEFAULT_INSTANCE, "", new Object[] { "", "", });
      case 3: return new SettingsMessage();
      case 4: return new SettingsMessageBuilder(DEFAULT_INSTANCE);
    }
    return null;
  }

  public final void setSettings(SettingsData value) {
    settings_ = value;
    // Bit 0x1 records that settings was explicitly set.
    bitField |= 0x00000001;
  }

  private static final SettingsMessage DEFAULT_INSTANCE;
  static {
    SettingsMessage defaultInstance = new SettingsMessage();
    DEFAULT_INSTANCE = defaultInstance;
    GeneratedLiteMessage.registerDefaultInstance(
        SettingsMessage.class,
        defaultInstance);
  }
}
