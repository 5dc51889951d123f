/*
 * The roles that ColorPalettes.fromToken maps onto palette colours.
 */
package unnamed;

public enum ColorRole {
   Primary,
   OnPrimary,
   OnSurface
}
