/*
 * Extends BuilderScope with one method that adds a child and returns a ChildBuilder.
 */
package unnamed;

import java.util.ArrayList;

import kotlin.Pair;

public interface ChildBuilder extends BuilderScope {
   public ChildBuilder withChild(ScopeElement element, ArrayList items, ScopeElement other, Pair pair);
}
