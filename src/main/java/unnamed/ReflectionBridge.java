package unnamed;

import kotlin.jvm.JvmClassMappingKt;
import kotlin.reflect.KClass;

/** Maps Java classes to Kotlin ones. */
public final class ReflectionBridge
{

    public static final ReflectionBridge factory = new ReflectionBridge();

    public KClass getKotlinClass( Class<?> type )
    {
        return JvmClassMappingKt.getKotlinClass( type );
    }
}
