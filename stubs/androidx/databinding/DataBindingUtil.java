// Stand-in for the data binding runtime's DataBindingUtil, which is not served. The layout's root
// view names its binding class in android:tag; that class is built on the root view.
package androidx.databinding;

import android.app.Activity;
import android.view.View;

public final class DataBindingUtil {
    private DataBindingUtil() {
    }

    @SuppressWarnings("unchecked")
    public static <T extends ViewDataBinding> T setContentView(Activity activity, int layoutId) {
        activity.setContentView(layoutId);
        View root = ((android.view.ViewGroup) activity.findViewById(android.R.id.content)).getChildAt(0);
        try {
            // This stub takes a class name from the root view's tag and throws
            // IllegalStateException on failure. The data binding library finds bindings through
            // its generated mapper instead.
            return (T) Class.forName((String) root.getTag()).getConstructor(View.class).newInstance(root);
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException("No binding for layout " + layoutId, e);
        }
    }
}
