// Stand-in for RvJoiner (su.j2e:rv-joiner, not served here): one layout, inflated as one row of the
// joined list; its callback gets the inflated view.
package su.j2e.rvjoiner;

import android.view.View;
import android.view.ViewGroup;

public class JoinableLayout {
    public interface Callback {
        void onInflateComplete(View view, ViewGroup parent);
    }

    final int layoutResId;
    final Callback callback;

    public JoinableLayout(int layoutResId) {
        this(layoutResId, null);
    }

    public JoinableLayout(int layoutResId, Callback callback) {
        this.layoutResId = layoutResId;
        this.callback = callback;
    }
}
