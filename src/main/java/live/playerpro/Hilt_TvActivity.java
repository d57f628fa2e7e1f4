package live.playerpro;

import android.app.Application;
import android.os.Bundle;

import androidx.activity.ComponentActivity;
import androidx.lifecycle.ViewModelProvider$Factory;

import dagger.hilt.android.internal.managers.ActivityComponentManager;
import dagger.hilt.internal.GeneratedComponentManager;

import kotlin.ResultKt;

import okhttp3.ConnectionPool;

/**
 * Shared base for two activities, with kind choosing the behaviour. The subclass must match kind,
 * because the constructor casts this to that subclass.
 */
public abstract class Hilt_TvActivity extends ComponentActivity implements GeneratedComponentManager {

    public volatile ActivityComponentManager componentManager;
    public ConnectionPool savedStateHandleHolder;
    // 0: TvActivity; 1: MainActivity
    public final int kind;
    public final Object componentManagerLock;
    public boolean injected;

    public Hilt_TvActivity(int kind) {
        this.kind = kind;
        this.componentManagerLock = new Object();
        this.injected = false;
        // Kind 1 registers the MainActivity listener, kind 2. Any other kind registers the
        // TvActivity listener, kind 0. Registering in the constructor puts the listener in place
        // before onCreate makes the context available. A kind that does not match the subclass
        // throws ClassCastException here.
        switch (kind) {
            case 1:
                addOnContextAvailableListener(new Hilt_TvActivity$1((MainActivity) this, 2));
                break;
            default:
                addOnContextAvailableListener(new Hilt_TvActivity$1((TvActivity) this, 0));
                break;
        }
    }

    public final ActivityComponentManager componentManager() {
        switch (kind) {
            case 0:
                return lazyComponentManager();
            default:
                // Double-checked locking. componentManager is volatile, so a second thread never
                // sees a half-built manager, and the lock ensures only one manager is created.
                if (this.componentManager == null) {
                    Object obj = this.componentManagerLock;
                    synchronized (obj) {
                        if (this.componentManager == null) {
                            this.componentManager = new ActivityComponentManager(this, 0);
                        }
                    }
                }
                return this.componentManager;
        }
    }

    private final ActivityComponentManager lazyComponentManager() {
        if (this.componentManager == null) {
            Object obj = this.componentManagerLock;
            synchronized (obj) {
                if (this.componentManager == null) {
                    this.componentManager = new ActivityComponentManager(this, 0);
                }
            }
        }
        return this.componentManager;
    }

    @Override
    public final Object generatedComponent() {
        switch (kind) {
            case 0:
                return componentManager().generatedComponent();
            default:
                return componentManager().generatedComponent();
        }
    }

    @Override
    public final ViewModelProvider$Factory getDefaultViewModelProviderFactory() {
        switch (kind) {
            case 0:
                return ResultKt.getActivityFactory(this, super.getDefaultViewModelProviderFactory());
            default:
                return ResultKt.getActivityFactory(this, super.getDefaultViewModelProviderFactory());
        }
    }

    @Override
    public void onCreate(Bundle bundle) {
        switch (kind) {
            case 0:
                super.onCreate(bundle);
                Application application = getApplication();
                // The holder is fetched only when the application implements
                // GeneratedComponentManager. Otherwise savedStateHandleHolder stays null, and
                // onDestroy allows for that.
                if (application instanceof GeneratedComponentManager) {
                    ConnectionPool connectionPool = componentManager().getSavedStateHandleHolder();
                    this.savedStateHandleHolder = connectionPool;
                    // Fills delegate only when it is empty, so any extras already set are kept.
                    if (connectionPool.delegate == null) {
                        connectionPool.delegate = getDefaultViewModelCreationExtras();
                    }
                }
                return;
            default:
                super.onCreate(bundle);
                Application application2 = getApplication();
                if (application2 instanceof GeneratedComponentManager) {
                    ConnectionPool connectionPool2 = componentManager().getSavedStateHandleHolder();
                    this.savedStateHandleHolder = connectionPool2;
                    if (connectionPool2.delegate == null) {
                        connectionPool2.delegate = getDefaultViewModelCreationExtras();
                    }
                }
                return;
        }
    }

    @Override
    public final void onDestroy() {
        switch (kind) {
            case 0:
                super.onDestroy();
                // Clears delegate after super.onDestroy, so the holder no longer references this
                // activity's extras. The holder is null when onCreate did not fetch it.
                ConnectionPool connectionPool = this.savedStateHandleHolder;
                if (connectionPool != null) {
                    connectionPool.delegate = null;
                    break;
                }
                break;
            default:
                super.onDestroy();
                ConnectionPool connectionPool2 = this.savedStateHandleHolder;
                if (connectionPool2 != null) {
                    connectionPool2.delegate = null;
                    break;
                }
                break;
        }
    }
}
