/*
 * Creates only SavedStateViewModel, refusing other classes through ArgumentChecks, over a copy of
 * the default arguments from the extras.
 */
package unnamed;

import java.util.HashMap;
import java.util.Map;

import kotlin.jvm.JvmClassMappingKt;
import kotlin.reflect.KClass;

/** A back-stack entry's default factory: it makes SavedStateViewModels over the entry's arguments. */
public class ViewModelFactory
{

    @SuppressWarnings( "unchecked" )
    public Object create( KClass modelClass, ExtrasMap extras )
    {
        if( JvmClassMappingKt.getJavaClass( modelClass ) != SavedStateViewModel.class ) {
            ArgumentChecks.throwIllegalArgument( "Cannot create an instance of " + modelClass );
        }
        final Map<String, Object> args = (Map<String, Object>) extras.get( Extensions.DEFAULT_ARGS_KEY );
        // Copying means later changes to the extras' map do not reach the model; missing arguments
        // give an empty map.
        return new SavedStateViewModel( args == null ? new HashMap<>() : new HashMap<>( args ) );
    }
}
