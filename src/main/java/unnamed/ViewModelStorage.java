/*
 * Keeps view models in a HashMap by string key behind the instance lock. A put under an existing
 * key replaces the earlier model, and get returns null for an unknown key.
 */
package unnamed;

import java.util.HashMap;
import java.util.Map;

/** The view models kept for one owner, by key. */
public class ViewModelStorage
{

    private final Map<String, Object> models = new HashMap<>();

    public synchronized Object get( String key )
    {
        return models.get( key );
    }

    public synchronized void put( String key, Object model )
    {
        models.put( key, model );
    }
}
