/*
 * Base activity that ties TvActivity, MainActivity or PlayerActivity to one lazily built
 * ActivityComponentManager. The constructor registers a Hilt_TvActivity$1 listener that marks
 * injection once the context is available. onCreate takes the SavedStateHandleHolder from the
 * manager and fills its extras, and onDestroy clears it. The manager is created on first use under
 * componentManagerLock, and generatedComponent and onCreate reach it through componentManager().
 */
package live.playerpro;

import android.app.Application;
import android.os.Bundle;

import androidx.activity.ComponentActivity;
import androidx.lifecycle.ViewModelProvider;

import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.managers.ActivityComponentManager;
import dagger.hilt.android.internal.managers.SavedStateHandleHolder;
import dagger.hilt.internal.GeneratedComponentManager;

public abstract class Hilt_TvActivity extends ComponentActivity implements GeneratedComponentManager {

    /**
     * Volatile so the unlocked null check in componentManager() sees a manager fully built by
     * another thread.
     */
    public volatile ActivityComponentManager componentManager;
    public SavedStateHandleHolder savedStateHandleHolder;
    // 0: TvActivity; 1: MainActivity; 2: PlayerActivity
    public final int kind;
    /**
     * Monitor for the one-time creation of componentManager.
     */
    public final Object componentManagerLock;
    /**
     * Set by the context listener so its injection step runs only once.
     */
    public boolean injected;

    public Hilt_TvActivity(int kind) {
        this.kind = kind;
        this.componentManagerLock = new Object();
        this.injected = false;
        // Maps this kind to a listener kind: 1 gives 2 (MainActivity), 2 gives 3 (PlayerActivity),
        // and any other value gives 0 (TvActivity). The cast throws if this object is not the
        // activity its kind names.
        switch (kind) {
            case 1:
                addOnContextAvailableListener(new Hilt_TvActivity$1((MainActivity) this, 2));
                break;
            case 2:
                addOnContextAvailableListener(new Hilt_TvActivity$1((PlayerActivity) this, 3));
                break;
            default:
                addOnContextAvailableListener(new Hilt_TvActivity$1((TvActivity) this, 0));
                break;
        }
    }

    /**
     * Both paths use double-checked locking. The second null check inside the lock stops two
     * threads that both saw null from each building a manager, so one activity keeps one manager.
     */
    public final ActivityComponentManager componentManager() {
        switch (kind) {
            case 0:
                return lazyComponentManager();
            default:
                if (this.componentManager == null) {
                    Object obj = this.componentManagerLock;
                    synchronized (obj) {
                        if (this.componentManager == null) {
                            this.componentManager = new ActivityComponentManager(this);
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
                    this.componentManager = new ActivityComponentManager(this);
                }
            }
        }
        return this.componentManager;
    }

    /**
     * Both kinds delegate to componentManager(), so the first call here also builds the manager.
     */
    @Override
    public final Object generatedComponent() {
        switch (kind) {
            case 0:
                return componentManager().generatedComponent();
            default:
                return componentManager().generatedComponent();
        }
    }

    /**
     * Wraps ComponentActivity's default factory with the activity factory from
     * DefaultViewModelFactories; both kinds do the same.
     */
    @Override
    public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        switch (kind) {
            case 0:
                return DefaultViewModelFactories.getActivityFactory(this, super.getDefaultViewModelProviderFactory());
            default:
                return DefaultViewModelFactories.getActivityFactory(this, super.getDefaultViewModelProviderFactory());
        }
    }

    @Override
    public void onCreate(Bundle bundle) {
        switch (kind) {
            case 0:
                super.onCreate(bundle);
                Application application = getApplication();
                if (application instanceof GeneratedComponentManager) {
                    SavedStateHandleHolder connectionPool = componentManager().getSavedStateHandleHolder();
                    this.savedStateHandleHolder = connectionPool;
                    // Fills the extras only when the holder has none, so any extras already set are
                    // kept.
                    if (connectionPool.isInvalid()) {
                        connectionPool.setExtras(getDefaultViewModelCreationExtras());
                    }
                }
                return;
            default:
                super.onCreate(bundle);
                Application application2 = getApplication();
                if (application2 instanceof GeneratedComponentManager) {
                    SavedStateHandleHolder connectionPool2 = componentManager().getSavedStateHandleHolder();
                    this.savedStateHandleHolder = connectionPool2;
                    if (connectionPool2.isInvalid()) {
                        connectionPool2.setExtras(getDefaultViewModelCreationExtras());
                    }
                }
                return;
        }
    }

    @Override
    public void onDestroy() {
        switch (kind) {
            case 0:
                super.onDestroy();
                // Clears the holder after super.onDestroy, so it no longer references this
                // activity's extras. The holder is null when onCreate did not fetch it.
                SavedStateHandleHolder connectionPool = this.savedStateHandleHolder;
                if (connectionPool != null) {
                    connectionPool.clear();
                    break;
                }
                break;
            default:
                super.onDestroy();
                SavedStateHandleHolder connectionPool2 = this.savedStateHandleHolder;
                if (connectionPool2 != null) {
                    connectionPool2.clear();
                    break;
                }
                break;
        }
    }
}
