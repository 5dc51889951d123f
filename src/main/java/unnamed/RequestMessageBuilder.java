/*
 * Keeps the default instance and a second instance obtained from it through dynamicMethod and cast
 * to RequestMessage, so the constructor throws if that call returns another type.
 */
package unnamed;

/** Builds a RequestMessage from a new instance made by the default one. */
public final class RequestMessageBuilder {
  public final RequestMessage defaultInstance;
  public final RequestMessage instance;

  public RequestMessageBuilder(RequestMessage defaultInstance) {
    this.defaultInstance = defaultInstance;
    this.instance = (RequestMessage) defaultInstance.dynamicMethod(4);
  }
}
