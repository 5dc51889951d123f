/*
 * A single Function0 that runs one of many small callbacks, picked by the kind byte, against the
 * stored target object. invoke switches on kind: values 0 to 6 are handled in the outer switch,
 * and the rest go to a nested switch whose default wraps the target as a WrappedSource. The
 * runtime type the target must have depends on kind, so a mismatched pair fails with a
 * ClassCastException only when invoke runs. Branches that only cause side effects return Unit. The
 * others return a value such as a cache, a system service, a scope, a flag or a message string.
 */
package unnamed;

import android.app.ActivityManager;
import android.app.Notification;
import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.util.SparseArray;
import android.view.View;
import android.view.inputmethod.BaseInputConnection;
import android.view.inputmethod.InputMethodManager;

import androidx.compose.ui.node.LayoutNode;

import com.kakiradios.italie.MyApplication;

import io.bidmachine.iab.mraid.MraidActivity;

import java.io.IOException;
import java.util.HashSet;
import java.util.Objects;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Reflection;
import kotlin.reflect.KClass;

import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.CoroutineScopeKt;

public final class DispatchingFunction0 implements Function0
{

    /**
     * Selects which branch invoke runs. Values 0 to 28 have their own cases, and any other value,
     * including negative bytes, reaches the final default.
     */
    public final byte kind;

    /**
     * Receiver for the selected branch. Each case casts it to the type that branch needs, so kind
     * and target have to be paired correctly at construction.
     */
    public final Object target;

    public DispatchingFunction0( Object obj, byte kind )
    {
        this.kind = kind;
        this.target = obj;
    }

    @Override
    public final Object invoke()
    {
        // Kinds 0 to 6 are handled here. Every other value goes to the nested switch under
        // default.
        switch( kind )
        {
            case 0:
            {
                final SignOutAction action = (SignOutAction) this.target;
                final MyApplication instance = MyApplication.instance;
                // Without an initialized MyApplication nothing is cleared and the action is never
                // completed.
                if( instance != null ) {
                    // The session is marked cleared before the action completes, so code run from
                    // complete already sees the cleared status.
                    instance.getSession().setStatus( SessionStatus.CLEARED );
                    action.complete();
                    return Unit.INSTANCE;
                }

                StateChecks.throwIllegalState("MyGestionApp must be initialized.");
                return null;
            }

            case 1:
            {
                final Account account = (Account) this.target;
                // An empty token leaves the application untouched and still returns Unit, so only
                // an account with a token signs in.
                if( account.getToken().length() > 0 ) {
                    final MyApplication instance = MyApplication.instance;
                    if( instance != null ) {
                        // The account is stored before the signed-in state is set to true, so code
                        // triggered by that update can already read it.
                        instance.account = account;
                        final MyApplication instance2 = MyApplication.instance;
                        if( instance2 != null ) {
                            instance2.signedIn.updateState( null, Boolean.TRUE );
                            return Unit.INSTANCE;
                        }

                        StateChecks.throwIllegalState("MyGestionApp must be initialized.");
                        return null;
                    }

                    StateChecks.throwIllegalState("MyGestionApp must be initialized.");
                    return null;
                }

                return Unit.INSTANCE;
            }

            case 2:
            {
                final Http2Session session = (Http2Session) this.target;
                try
                {
                    // If the ping cannot be written, the whole session is closed with
                    // PROTOCOL_ERROR and the exception is passed along. Unit is returned in both
                    // cases.
                    session.writer.ping( 2, 0, false );
                }
                catch( final IOException ex )
                {
                    session.close( Http2Error.PROTOCOL_ERROR, Http2Error.PROTOCOL_ERROR, ex );
                }

                return Unit.INSTANCE;
            }

            case 3:
            {
                final ContextHolder holder = (ContextHolder) this.target;
                final Context context = holder.context;
                // The default heap share is 20 percent, and low-RAM devices get 15 percent
                // instead.
                double percent = 0.2;
                try
                {
                    Object systemService = context.getSystemService( ActivityManager.class );
                    if( ( (ActivityManager) systemService ).isLowRamDevice() )
                    {
                        // For 256 MB this gives 268435456 * 0.15 = 40265318.4, which is truncated
                        // to 40265318 bytes.
                        percent = 0.15;
                    }
                }
                catch( final Exception ex3 )
                {
                    // keep the default share when the service is unavailable
                }

                // The range check runs before any cache is built, so a share outside the range
                // ends in the argument error below instead of a cache.
                if( 0.0 <= percent && percent <= 1.0 )
                {
                    final SecondaryCache secondary = new SecondaryCache( (byte) 1 );
                    final Context context2 = context;
                    int memoryClassMb;
                    try
                    {
                        Object systemService2 = context2.getSystemService( ActivityManager.class );
                        final ActivityManager activityManager = (ActivityManager) systemService2;
                        // With the large-heap manifest flag the larger memory class is used,
                        // otherwise the normal one. Both values are in megabytes.
                        memoryClassMb = ( context2.getApplicationInfo().flags & ApplicationInfo.FLAG_LARGE_HEAP ) != 0 ? activityManager.getLargeMemoryClass() : activityManager.getMemoryClass();
                    }
                    catch( final Exception ex2 )
                    {
                        // fall back to 256 MB when the memory class cannot be read
                        memoryClassMb = 256;
                    }

                    // memoryClassMb is widened to long before the shift, so the megabyte-to-byte
                    // conversion cannot overflow int. For example, 2048 << 20 is 2^31. At 256 MB
                    // and a share of 0.2, the size is 268435456 * 0.2, truncated to 53687091
                    // bytes. The same secondary cache is handed to both layers.
                    return new LayeredCache( new SizedCache( (long) (percent * ( (long) memoryClassMb << 20 )), secondary ), secondary );
                }

                ArgumentChecks.throwIllegalArgument( "percent must be in the range [0.0, 1.0]." );
                return null;
            }

            case 4:
            {
                // Builds a new scope from the target scope's coroutine context, so both share its
                // elements, including its Job if it has one.
                return CoroutineScopeKt.CoroutineScope( ( (CoroutineScope) this.target ).getCoroutineContext() );
            }

            case 5:
            {
                final KeyboardHost keyboardHost = (KeyboardHost) this.target;
                final View view = (View) keyboardHost.view;
                // The input method service is looked up through the view's context on every call;
                // the same applies to the next case.
                final Object systemService3 = view.getContext().getSystemService( "input_method" );
                return (InputMethodManager) systemService3;
            }

            case 6:
            {
                final TextInputHost textInputHost = (TextInputHost) this.target;
                final View view2 = (View) textInputHost.view;
                final Object systemService4 = view2.getContext().getSystemService( "input_method" );
                return (InputMethodManager) systemService4;
            }

            default:
            {
                switch( kind )
                {
                    case 7:
                    {
                        final Status status = ( (StatusOwner) this.target ).status;
                        // Defaults to true. Only a status that is set but not confirmed yields
                        // false.
                        int confirmed = 1;
                        if( status.isSet() ) {
                            confirmed = ( status.isConfirmed() ? 1 : 0 );
                        }

                        return ( confirmed ) != 0;
                    }

                    case 8:
                    {
                        LayoutNode.b( (LayoutNode) this.target );
                        return Unit.INSTANCE;
                    }

                    case 9:
                    {
                        final DeferredTask task = (DeferredTask) this.target;
                        // The job is cancelled only while the task has not completed and a job
                        // exists; otherwise nothing happens.
                        if( !( (Boolean) task.completed.getValue() ) ) {
                            final TaskJob job = task.job;
                            if( job != null ) {
                                job.cancel();
                                return Unit.INSTANCE;
                            }
                        }
                        return Unit.INSTANCE;
                    }

                    case 10:
                    {
                        final EditorHost editorHost = (EditorHost) this.target;
                        return new BaseInputConnection( editorHost.view, false);
                    }

                    case 11:
                    {
                        final ManagedValuesStore store = (ManagedValuesStore) ( (StoreOwner) this.target ).registration.store;
                        // A disposed store is ignored, and a store that was already entered is an
                        // error. entered is set only after enter returns, so an enter that throws
                        // leaves it false.
                        if( !store.disposed ) {
                            if( store.entered ) {
                                StateChecks.throwIllegalState( "ManagedValuesStore tried to enter composition twice. Did you attempt to install the same store multiple times or into two compositions?" );
                            }

                            store.enter();
                            store.entered = true;
                            return Unit.INSTANCE;
                        }

                        return Unit.INSTANCE;
                    }

                    case 12:
                    {
                        final ScrollContainer container = (ScrollContainer) this.target;
                        final IntHolder currentOffset = container.currentOffset;
                        // A value is returned only when the current offset is past the max offset:
                        // base offset plus current offset as a float, so base 10 and offset 40
                        // give 50.0. Otherwise the result is null.
                        if( currentOffset.getInt() > container.maxOffset.getInt() ) {
                            container.layoutState.getValue();
                            final int offset = currentOffset.getInt();
                            return (float) ( container.getBaseOffset() + offset );
                        }
                        return null;
                    }

                    case 13:
                    {
                        final WorkQueue queue = ( (SyncOwner) this.target ).state.queue;
                        // The queue is drained while its lock is held, so the drain does not
                        // interleave with other code that synchronizes on the same lock.
                        synchronized( queue.lock )
                        {
                            queue.drain();
                        }
                        return Unit.INSTANCE;
                    }

                    case 14:
                    {
                        ( (ActionNode) this.target ).onAction.invoke();
                        return Unit.INSTANCE;
                    }

                    case 15:
                    {
                        final NodeInvalidator invalidator = (NodeInvalidator) this.target;
                        invalidator.scheduled = false;
                        // Collects the attached entries from the second list. Each then gets
                        // onInvalidated exactly once, after all invalidation is done, even if it
                        // appears in the list more than once.
                        final HashSet<InvalidatableNode> invalidated = new HashSet<>();
                        final ObjectVector layoutNodes = invalidator.layoutNodes;
                        if( layoutNodes != null ) {
                            final Object[] layoutItems = layoutNodes.content;
                            for( int count = layoutNodes.size, i = 0; i < count; ++i )
                            {
                                final LayoutNode layoutNode = (LayoutNode) layoutItems[i];
                                ObjectVector layoutSnapshots;
                                // Snapshot vectors are created lazily and read at the same index
                                // as the node list, so node i is paired with snapshot i.
                                if( ( layoutSnapshots = invalidator.layoutNodeSnapshots ) == null ) {
                                    layoutSnapshots = new ObjectVector();
                                    invalidator.layoutNodeSnapshots = layoutSnapshots;
                                }
                                final NodeSnapshot layoutSnapshot = (NodeSnapshot) layoutSnapshots.elementAt( i );
                                // For a layout node, only the head entry of its chain is
                                // invalidated, and only when it is attached. These heads are not
                                // added to the callback set.
                                final NodeEntry head = (NodeEntry) layoutNode.G.g;
                                if( head.attached ) {
                                    NodeInvalidator.invalidate( head, layoutSnapshot );
                                }
                            }
                            // The node list and its snapshots are both cleared after the loop, so
                            // the next pass starts empty.
                            layoutNodes.clear();
                            final ObjectVector layoutSnapshots = invalidator.layoutNodeSnapshots;
                            if( layoutSnapshots != null ) {
                                layoutSnapshots.clear();
                            }
                        }
                        final ObjectVector nodes = invalidator.nodes;
                        if( nodes != null ) {
                            final Object[] nodeItems = nodes.content;
                            for( int j = 0, count = nodes.size; j < count; ++j )
                            {
                                final InvalidatableNode entry = (InvalidatableNode) nodeItems[j];
                                ObjectVector snapshots;
                                if( ( snapshots = invalidator.nodeSnapshots ) == null ) {
                                    snapshots = new ObjectVector();
                                    invalidator.nodeSnapshots = snapshots;
                                }
                                final NodeSnapshot nodeSnapshot = (NodeSnapshot) snapshots.elementAt( j );
                                if( entry.attached ) {
                                    NodeInvalidator.invalidate( entry, nodeSnapshot );
                                    invalidated.add( entry );
                                }
                            }
                            nodes.clear();
                            final ObjectVector snapshots = invalidator.nodeSnapshots;
                            if( snapshots != null ) {
                                snapshots.clear();
                            }
                        }
                        // Callbacks run only after both lists have been processed and cleared.
                        for( final InvalidatableNode element : invalidated )
                        {
                            element.onInvalidated();
                        }
                        return Unit.INSTANCE;
                    }

                    case 16:
                    {
                        final Throwable throwable = (Throwable) this.target;
                        final SparseArray staticArray = MraidActivity.e;
                        return "Exception during showing MraidActivity: " + throwable;
                    }

                    case 17:
                    {
                        final Exception ex5 = (Exception) this.target;
                        final SparseArray staticArray = MraidActivity.e;
                        return "Exception during showing MraidInterstitial in MraidActivity: " + ex5;
                    }

                    case 18:
                    {
                        return ( (ValueNode) this.target ).source.current();
                    }

                    case 19:
                    {
                        final ReadinessState state = (ReadinessState) this.target;
                        // Short-circuits: when the state is disabled, the delegate's isReady is
                        // not called.
                        return state.enabled && state.delegate.isReady();
                    }

                    case 20:
                    {
                        final MyApplication app = (MyApplication) this.target;
                        final SdkClientLock lock = SdkClient.LOCK;
                        final Context context = app.context;
                        SdkClient client;
                        // Double-checked creation. The unlocked read skips the lock once the
                        // client exists, and the second read under the lock stops two threads from
                        // each creating a client.
                        if( ( client = SdkClient.instance ) == null ) {
                            synchronized( lock )
                            {
                                if( ( client = SdkClient.instance ) == null ) {
                                    // The client is built from the application context;
                                    // requireNonNull throws if that context is null.
                                    client = new SdkClient( Objects.requireNonNull( context.getApplicationContext() ) );
                                    SdkClient.instance = client;
                                }
                            }
                        }
                        // Every invocation replaces the config and adds another ClientListener, so
                        // running this more than once registers several listeners. start runs only
                        // while the client is not yet started.
                        client.config = new ClientConfig( (byte) 1 );
                        if( !client.started ) {
                            client.start();
                        }
                        client.listeners.add( new ClientListener() );
                        if( client.connected ) {
                            final ClientConnection connection = client.connection;
                            if( connection != null && connection.isOpen() ) {
                                final ClientConnection currentConnection = client.connection;
                                if( currentConnection != null ) {
                                    final StateCell connectionState = currentConnection.state;
                                    if( connectionState != null ) {
                                        final ConnectionState current = (ConnectionState) connectionState.getValue();
                                    }
                                }
                            }
                        }
                        return client;
                    }

                    case 21:
                    {
                        // intValue truncates a count that is not a whole number.
                        return ( (Number) ( (CountHolder) this.target ).count.getValue() ).intValue();
                    }

                    case 22:
                    {
                        final Notification notification = (Notification) this.target;
                        return notification;
                    }

                    case 23:
                    {
                        final BackStackEntry entry = (BackStackEntry) this.target;
                        // The saved state handle can only be reached once the entry has been added
                        // and while it is not destroyed. Each of the two checks raises its own
                        // error.
                        if( !entry.added ) {
                            StateChecks.throwIllegalState( "You cannot access the NavBackStackEntry's SavedStateHandle until it is added to the NavController's back stack (i.e., the Lifecycle of the NavBackStackEntry reaches the CREATED state)." );
                            return null;
                        }

                        if( ( entry.lifecycle.currentState == LifecycleState.DESTROYED ) ) {
                            StateChecks.throwIllegalState( "You cannot access the NavBackStackEntry's SavedStateHandle after the NavBackStackEntry is destroyed." );
                            return null;
                        }

                        final ViewModelFactory factory = entry.defaultFactory.getValue();
                        final ExtrasMap extras = Extensions.defaultExtrasOf( entry );
                        final ViewModelStorage store = entry.getViewModelStore();
                        final ViewModelLookup lookup = new ViewModelLookup( store, factory, extras );
                        // The view model is looked up under the default key prefix followed by the
                        // qualified class name, so the key is fixed for this class.
                        final KClass modelClass = Reflection.getOrCreateKotlinClass( SavedStateViewModel.class );
                        final String className;
                        // A local or anonymous class has no qualified name and so cannot form a
                        // key, which ends in an argument error.
                        if( ( className = modelClass.getQualifiedName() ) == null ) {
                            ArgumentChecks.throwIllegalArgument( "Local and anonymous classes can not be ViewModels" );
                            return null;
                        }

                        final SavedStateViewModel viewModel = (SavedStateViewModel) lookup.get( "androidx.lifecycle.ViewModelProvider.DefaultKey:".concat( className ), modelClass );
                        return viewModel.handle;
                    }
                    case 24:
                        return ((ResultHolder) this.target).result;
                    case 25:
                        return ((SizeProvider) this.target).computeSize();
                    case 26:
                        return (ResolvedStyle) ((StyleOwner) this.target).owner.style.getValue();
                    case 27:
                        View view3 = (View) this.target;
                        // Haptic feedback is turned off only when it is on; a view where it is
                        // already off is left alone.
                        if (view3.isHapticFeedbackEnabled()) {
                            view3.setHapticFeedbackEnabled(false);
                        }
                        return Unit.INSTANCE;
                    case 28:
                        // The message ends with the text that is not yet parsed.
                        return "Unexpected end of input: yet to parse ".concat(((ParserInput) this.target).remainingText());
                    // Reached by any kind not matched above, including negative bytes and values
                    // over 28. Here the target must be a WrappedSource.
                    default:
                        {
                            WrappedSource source = (WrappedSource) this.target;
                            return new SourceWrapper(source);
                        }
                }
            }
        }
    }
}
