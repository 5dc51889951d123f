package unnamed;

/** What a queued node looked like when it was queued for invalidation. */
public class NodeSnapshot
{
}
