/*
 * Checks, creates and stores a model under one lock on the store, so threads locking the same
 * store do not create twice.
 */
package unnamed;

import kotlin.jvm.JvmClassMappingKt;
import kotlin.reflect.KClass;

/** Finds a view model in a store by key, creating and storing it when the key holds none of that class. */
public class ViewModelLookup
{

    private final ViewModelStorage store;

    private final ViewModelFactory factory;

    private final ExtrasMap extras;

    public ViewModelLookup( ViewModelStorage store, ViewModelFactory factory, ExtrasMap extras )
    {
        this.store = store;
        this.factory = factory;
        this.extras = extras;
    }

    public Object get( String key, KClass modelClass )
    {
        synchronized( store )
        {
            Object model = store.get( key );
            // isInstance is false for null, so a missing key also creates a model; a model of
            // another class is replaced.
            if( !JvmClassMappingKt.getJavaClass( modelClass ).isInstance( model ) ) {
                model = factory.create( modelClass, extras );
                store.put( key, model );
            }
            return model;
        }
    }
}
