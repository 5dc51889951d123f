/*
 * Iterable collection that reports emptiness and looks up AnnotationEntry values by QualifiedName.
 */
package unnamed;

public interface SpanCollection extends Iterable, CollectionMarker {
   public boolean isEmpty();

   public boolean contains(QualifiedName name);

   public AnnotationEntry find(QualifiedName name);
}
