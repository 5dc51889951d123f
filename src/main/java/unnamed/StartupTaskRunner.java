/*
 * Packs many small no-argument factories into one Function0: the final index byte picks which
 * branch invoke runs, so a given instance always takes the same branch. Branches build serial
 * descriptors, executors, holders and clock readings, or use the application singleton to post
 * work or read a profile key. Any throwable a branch raises, checked ones included, leaves invoke
 * unchanged through sneakyThrow.
 */
package unnamed;

import android.graphics.PathMeasure;

import com.kakiradios.italie.MyApplication;

import java.net.InetAddress;
import java.util.ArrayList;
import java.util.List;
import java.util.UUID;
import java.util.concurrent.ScheduledThreadPoolExecutor;

import kotlin.Unit;
import kotlin.collections.ArraysKt;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Reflection;
import kotlin.text.StringsKt;

import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.CoroutineScopeKt;
import kotlinx.coroutines.Dispatchers;

public final class StartupTaskRunner implements Function0 {
   public final byte index;

   public StartupTaskRunner(StartupOwner owner) {
      // The owner argument is not stored; this constructor always selects case 17, the descriptor
      // for kotlin.Unit.
      this.index = 17;
   }

   @Override
   public final Object invoke() {
      try {
         switch (this.index) {
            case 0:
               return DefaultResult.INSTANCE;
            case 1:
               return Boolean.TRUE;
            case 2: {
               // Resolves each host string to its raw address bytes.
               Iterable hosts = CollectionsKt.listOf(new String[]{"", ""});
               // The capacity hint is the host list's size, here 2, because the list is a
               // Collection.
               ArrayList addresses = new ArrayList<>(CollectionsKt.collectionSizeOrDefault(hosts, 10));
               for (String host : (Iterable<String>) hosts) {
                  // getByName may block on a name lookup and throws UnknownHostException for an
                  // unresolvable host; that exception reaches the caller through the outer catch.
                  addresses.add(InetAddress.getByName(host).getAddress());
               }
               return addresses;
            }
            case 3:
               // Milliseconds from the monotonic nanoTime clock; for example, 5,000,000,000 ns
               // gives 5000. Only differences between readings mean anything because the origin is
               // arbitrary. Cases 4 and 16 and the default branch produce the same reading.
               return System.nanoTime() / 1000000L;
            case 4:
               return System.nanoTime() / 1000000L;
            case 5:
               return Unit.INSTANCE;
            case 6: {
               MyApplication application = MyApplication.instance;
               Unit result;
               // An unset application singleton ends in an illegal-state error. A missing
               // controller is tolerated and still yields Unit.
               if (application != null) {
                  UiController controller = application.uiController;
                  if (controller != null) {
                     // The task runs later on the handler's thread, not inside invoke.
                     controller.handler.post(new ControllerTask(controller, true, (byte) 3));
                  }
                  result = Unit.INSTANCE;
               } else {
                  StateChecks.throwIllegalState("MyGestionApp must be initialized.");
                  result = null;
               }
               return result;
            }
            case 7:
               return UUID.randomUUID();
            case 8: {
               SerialElementDescriptor[] typeParameterArray = new SerialElementDescriptor[0];
               SerialDescriptorData descriptor;
               // The name is a constant, so this blank check always passes; it keeps the rule that
               // serial names must not be blank.
               if (!StringsKt.isBlank("kotlinx.datetime.MonthBased")) {
                  ClassDescriptorBuilder builder = new ClassDescriptorBuilder("kotlinx.datetime.MonthBased");
                  IntValueSerializer serializer = IntValueSerializer.INSTANCE;
                  // One int element named months, so size below is 1.
                  builder.element("months", IntValueSerializer.descriptor);
                  DescriptorKind kind = DescriptorKind.CLASS;
                  int size = builder.elementNames.size();
                  List typeParameters = ArraysKt.toList(typeParameterArray);
                  descriptor = new SerialDescriptorData("kotlinx.datetime.MonthBased", kind, size, typeParameters, builder);
               } else {
                  ArgumentChecks.throwIllegalArgument("Blank serial names are prohibited");
                  descriptor = null;
               }
               return descriptor;
            }
            case 9: {
               MyApplication application = MyApplication.instance;
               if (application != null) {
                  // The singleton is read twice: the first read becomes the AppProfile's
                  // application and the second supplies the profile key.
                  MyApplication current = MyApplication.instance;
                  if (current != null) {
                     String profileKey = current.getProfileKey();
                     return new AppProfile(application, profileKey);
                  }
                  StateChecks.throwIllegalState("MyGestionApp must be initialized.");
               } else {
                  StateChecks.throwIllegalState("MyGestionApp must be initialized.");
               }
               return null;
            }
            case 10: {
               ApplicationBridge bridge = ApplicationBridge.INSTANCE;
               try {
                  MyApplication application = ApplicationBridge.application;
                  if (application != null) {
                     // endBatch sits in finally, so it runs even if beginBatch throws; each block
                     // rereads the bridge's application field.
                     application.beginBatch();
                  }
               } finally {
                  MyApplication application = ApplicationBridge.application;
                  if (application != null) {
                     application.endBatch();
                  }
               }
               return Unit.INSTANCE;
            }
            case 11:
               return new DefaultService();
            case 12: {
               BindingRegistryBuilder registry = new BindingRegistryBuilder((byte) 1);
               BindingLambda binding = new BindingLambda((byte) 3);
               // Registers the binding under the Kotlin class of ServiceContract, then returns the
               // built registry.
               registry.register(Reflection.getOrCreateKotlinClass(ServiceContract.class), binding);
               return registry.build();
            }
            case 13: {
               CoroutineScope scope = CoroutineScopeKt.CoroutineScope(Dispatchers.getIO());
               CoroutineScopeKt.cancel(scope, null);
               return scope;
            }
            case 14:
               return DefaultPayload.INSTANCE;
            case 15:
               return DefaultRecord.INSTANCE;
            case 16:
               return System.nanoTime() / 1000000L;
            case 17: {
               DescriptorKind kind = DescriptorKind.OBJECT;
               SerialElementDescriptor[] typeParameterArray = new SerialElementDescriptor[0];
               if (!StringsKt.isBlank("kotlin.Unit")) {
                  // kind is fixed to OBJECT here, so the CLASS rejection is not reached and the
                  // result is a descriptor with no elements.
                  if (kind != DescriptorKind.CLASS) {
                     ClassDescriptorBuilder builder = new ClassDescriptorBuilder("kotlin.Unit");
                     int size = builder.elementNames.size();
                     List typeParameters = ArraysKt.toList(typeParameterArray);
                     return new SerialDescriptorData("kotlin.Unit", kind, size, typeParameters, builder);
                  }
                  ArgumentChecks.throwIllegalArgument("For StructureKind.CLASS please use 'buildClassSerialDescriptor' instead");
               } else {
                  ArgumentChecks.throwIllegalArgument("Blank serial names are prohibited");
               }
               return null;
            }
            case 18: {
               ScheduledThreadPoolExecutor executor = new ScheduledThreadPoolExecutor(1, new IndexedThreadFactory((byte) 5));
               // One worker thread; cancelled tasks leave the queue at once instead of waiting for
               // their scheduled time.
               executor.setRemoveOnCancelPolicy(true);
               return executor;
            }
            case 19: {
               // Each call builds a fresh StateStore in its own holder; nothing is cached.
               return new StoreHolder(new StateStore());
            }
            case 20: {
               int marker = InitMarker.value;
               return new StoreHolder(new StateStore());
            }
            case 21:
               return new EventTracker();
            case 22: {
               // Wraps a new PathMeasure, so each call gets its own measuring state.
               return new PathMeasurer(new PathMeasure());
            }
            case 23:
               return Unit.INSTANCE;
            case 24:
               return Unit.INSTANCE;
            case 25:
               return null;
            case 26: {
               ContextElement element = ContextDefaults.element;
               // Returns the shared Default dispatcher rather than creating one.
               return Dispatchers.getDefault();
            }
            case 27:
               return null;
            case 28:
               return Unit.INSTANCE;
            default:
               return System.nanoTime() / 1000000L;
         }
      } catch (Throwable thrown) {
         throw sneakyThrow(thrown);
      }
   }

   public StartupTaskRunner(byte index) {
      this.index = index;
   }

   // Rethrows checked exceptions without declaring them.
   private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
      throw (T) thrown;
   }
}
