/*
 * Example: method 1 maps to ordinal 0, and method 4 to ordinal 3.
 */
package unnamed;

public final class MethodOrdinals {
  /** Method numbers start at 1, ordinals at 0. */
  public static int ordinalOf(int method) {
    return method - 1;
  }
}
