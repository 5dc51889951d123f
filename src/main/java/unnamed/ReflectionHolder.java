package unnamed;

import kotlin.jvm.JvmClassMappingKt;
import kotlin.reflect.KClass;

/** Maps Java classes to Kotlin classes. */
public final class ReflectionHolder {
   public static final ReflectionHolder factory = new ReflectionHolder();

   private ReflectionHolder() {
   }

   public KClass classOf(Class<?> type) {
      return JvmClassMappingKt.getKotlinClass(type);
   }
}
