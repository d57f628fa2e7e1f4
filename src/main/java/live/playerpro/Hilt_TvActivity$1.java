/*
 * Runs when a host activity's context becomes available, with the work picked by kind. Kinds 0 and
 * 2 and the default kind mark a TvActivity, MainActivity or PlayerActivity as injected and check
 * its generated component against the matching injector interface. Kind 1 sets up the AppCompat
 * delegate of an ExpandedControllerActivity.
 */
package live.playerpro;

import android.content.Context;

import androidx.activity.ComponentActivity;
import androidx.activity.contextaware.OnContextAvailableListener;
import androidx.appcompat.app.AppCompatDelegate;

import com.google.android.gms.cast.framework.media.widget.ExpandedControllerActivity;

public final class Hilt_TvActivity$1 implements OnContextAvailableListener {

    public final int kind;
    public final ComponentActivity host;

    public Hilt_TvActivity$1(ComponentActivity host, int kind) {
        this.kind = kind;
        this.host = host;
    }

    @Override // androidx.activity.contextaware.OnContextAvailableListener
    public final void onContextAvailable(Context context) {
        switch (kind) {
            case 0:
                TvActivity activity = (TvActivity) host;
                // The injected flag makes any repeat callback return early, so the component check
                // runs once per activity.
                if (activity.injected) {
                    return;
                }
                activity.injected = true;
                ((TvActivity_GeneratedInjector) activity.generatedComponent()).getClass();
                return;
            case 1:
                ExpandedControllerActivity activity2 = (ExpandedControllerActivity) host;
                AppCompatDelegate delegate = activity2.getDelegate();
                // Install the AppCompat view factory unless another factory is already set
                delegate.installViewFactory();
                // The delegate is created only after the view factory step, with the state
                // restored under this key.
                delegate.onCreate(activity2.getSavedStateRegistry().consumeRestoredStateForKey("androidx:appcompat"));
                return;
            case 2:
                MainActivity activity3 = (MainActivity) host;
                // Same once-only guard and cast check as kind 0, for MainActivity.
                if (activity3.injected) {
                    return;
                }
                activity3.injected = true;
                ((MainActivity_GeneratedInjector) activity3.generatedComponent()).getClass();
                return;
            default:
                PlayerActivity activity4 = (PlayerActivity) host;
                // Same guard and cast check for PlayerActivity, used for every kind above 2.
                if (activity4.injected) {
                    return;
                }
                activity4.injected = true;
                ((PlayerActivity_GeneratedInjector) activity4.generatedComponent()).getClass();
                return;
        }
    }
}
