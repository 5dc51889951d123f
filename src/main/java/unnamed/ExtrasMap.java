package unnamed;

import java.util.HashMap;

/** Creation extras handed to a view-model factory, by key. */
public class ExtrasMap extends HashMap<String, Object>
{
}
