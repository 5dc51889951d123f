/*
 * Supplies a size as an untyped object through computeSize().
 */
package unnamed;

public interface SizeProvider
{

    Object computeSize();
}
