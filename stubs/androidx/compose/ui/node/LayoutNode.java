// Stands in for Jetpack Compose's androidx.compose.ui.node.LayoutNode (obfuscated names kept): static b and the node chain G whose g is its head node.
package androidx.compose.ui.node;

public class LayoutNode
{

    public final Chain G = new Chain();

    public static void b( LayoutNode node )
    {
    }

    public static final class Chain
    {

        public Object g;
    }
}
