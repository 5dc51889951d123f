/*
 * Splits 30 styles into two 15-style views; fewer than 30 make subList throw, extras are ignored,
 * and a null style makes List.of throw.
 */
package unnamed;

import java.util.List;

/**
 * The app's typography: the 15 base styles (display, headline, title, body, label; large, medium, small),
 * then the 15 emphasized styles in the same order.
 */
public final class TypographySet {
   public final List<TextStyleSpec> base;
   public final List<TextStyleSpec> emphasized;

   public TypographySet(TextStyleSpec... styles) {
      List<TextStyleSpec> all = List.of(styles);
      this.base = all.subList(0, 15);
      this.emphasized = all.subList(15, 30);
   }
}
