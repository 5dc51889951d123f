/*
 * Builds the app-wide state when the process starts and makes it reachable through static fields.
 * onCreate lets the framework finish first, then publishes this object as instance and on
 * ApplicationBridge. Only after that does it set the context, the UI controller and a fresh sync
 * job. The three flag cells, the feed model and the session exist from construction, so they can
 * be read even before onCreate runs.
 */
package com.kakiradios.italie;

import android.app.Application;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import kotlinx.coroutines.Job;
import kotlinx.coroutines.JobKt;

import unnamed.Account;
import unnamed.ApplicationBridge;
import unnamed.FeedModel;
import unnamed.StateCell;
import unnamed.UiController;
import unnamed.UserSession;

/**
 * The application singleton that the host creates from the manifest. onCreate publishes it and
 * builds the parts that the app's code reads from it.
 */
public class MyApplication extends Application
{

    public static MyApplication instance;

    public final StateCell loading = new StateCell( Boolean.FALSE );

    public final StateCell overlayVisible = new StateCell( Boolean.FALSE );

    public final StateCell signedIn = new StateCell( Boolean.FALSE );

    public Account account;

    public Context context;

    /** The running feed sync; cancelled when input is torn down. */
    public Job syncManager;

    public UiController uiController;

    /** Depth of the open batches; beginBatch and endBatch nest. */
    public int batchDepth;

    private final FeedModel feedModel = new FeedModel();

    private final UserSession session = new UserSession();

    @Override
    public void onCreate()
    {
        super.onCreate();
        instance = this;
        ApplicationBridge.application = this;
        context = getApplicationContext();
        // The controller is given a handler on the main looper, not on the calling thread's
        // looper.
        uiController = new UiController( new Handler( Looper.getMainLooper() ) );
        // A job with no parent, so cancelling it reaches no other job.
        syncManager = JobKt.Job( null );
    }

    public FeedModel feedModel()
    {
        return feedModel;
    }

    public UserSession getSession()
    {
        return session;
    }

    public String getProfileKey()
    {
        return getPackageName();
    }

    public void beginBatch()
    {
        batchDepth++;
    }

    public void endBatch()
    {
        // The guard keeps the depth at zero or above: beginBatch once and endBatch twice leaves 0,
        // not -1.
        if( batchDepth > 0 ) {
            batchDepth--;
        }
    }
}
