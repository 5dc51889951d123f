/*
 * Lite message whose dynamicMethod answers the runtime's per-operation requests with a flag,
 * schema info, a new instance, a builder or the shared default instance, which is registered when
 * the class loads.
 */
package unnamed;

public final class RequestMessage extends LiteMessageBase {
  private int bitField_;
  private Object mode0_;
  private int mode_ = 0;
  private String name_ = "";
  private String description_ = "";

  @Override
  public final Object dynamicMethod(
      int method) {
    // Codes are shifted by one: method 1 returns 1, 3 returns schema info, 4 a new instance, 5 a
    // builder and 6 the default instance.
    switch (method - 1) {
      case 0: return (byte) 1;
      case 2: return new MessageSchemaInfo(DEFAULT_INSTANCE, "", new Object[] { "", "", "", "", "", });
      case 3: return new RequestMessage();
      case 4: return new RequestMessageBuilder(DEFAULT_INSTANCE);
      case 5: return DEFAULT_INSTANCE;
    }
    throw null;
  }

  private static final RequestMessage DEFAULT_INSTANCE;
  static {
    RequestMessage defaultInstance = new RequestMessage();
    DEFAULT_INSTANCE = defaultInstance;
    LiteMessageBase.registerDefaultInstance(
        RequestMessage.class,
        defaultInstance);
  }
}
