package live.playerpro;

import android.view.LayoutInflater;

import androidx.activity.ComponentActivity;
import androidx.activity.contextaware.OnContextAvailableListener;
import androidx.appcompat.app.AppCompatDelegate;
import androidx.appcompat.app.AppCompatDelegateImpl;

import com.google.android.gms.cast.framework.media.widget.ExpandedControllerActivity;

/**
 * The kind picks the host: 0 is TvActivity, 1 is ExpandedControllerActivity, 2 is MainActivity,
 * and any other value is PlayerActivity. The host must be that type or the cast throws.
 */
public final class Hilt_TvActivity$1 implements OnContextAvailableListener {

    public final int kind;
    public final ComponentActivity host;

    public Hilt_TvActivity$1(ComponentActivity host, int kind) {
        this.kind = kind;
        this.host = host;
    }

    @Override // androidx.activity.contextaware.OnContextAvailableListener
    public final void onContextAvailable(ComponentActivity context) {
        switch (kind) {
            case 0:
                TvActivity activity = (TvActivity) host;
                // The injected flag makes injection happen only once, even if the listener fires
                // again.
                if (activity.injected) {
                    return;
                }
                activity.injected = true;
                ((TvActivity_GeneratedInjector) activity.generatedComponent()).getClass();
                return;
            case 1:
                ExpandedControllerActivity activity2 = (ExpandedControllerActivity) host;
                AppCompatDelegate delegate = activity2.getDelegate();
                AppCompatDelegateImpl delegateImpl = (AppCompatDelegateImpl) delegate;
                // Install the AppCompat view factory unless another factory is already set
                LayoutInflater inflater = LayoutInflater.from(delegateImpl.mContext);
                if (inflater.getFactory() == null) {
                    inflater.setFactory2(delegateImpl);
                } else {
                    boolean isAppCompatFactory = inflater.getFactory2() instanceof AppCompatDelegateImpl;
                }
                // Consumes and discards the restored state under this key. The delegate is created
                // only after the view factory step.
                activity2.getSavedStateRegistry().consumeRestoredStateForKey("androidx:appcompat");
                delegate.onCreate();
                return;
            case 2:
                MainActivity activity3 = (MainActivity) host;
                if (activity3.injected) {
                    return;
                }
                activity3.injected = true;
                ((MainActivity_GeneratedInjector) activity3.generatedComponent()).getClass();
                return;
            default:
                PlayerActivity activity4 = (PlayerActivity) host;
                if (activity4.injected) {
                    return;
                }
                activity4.injected = true;
                ((PlayerActivity_GeneratedInjector) activity4.generatedComponent()).getClass();
                return;
        }
    }
}
