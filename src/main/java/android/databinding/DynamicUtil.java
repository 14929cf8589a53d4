package android.databinding;

import android.databinding.adapters.ListenerUtil;
import android.support.v4.content.ContextCompat;
import android.text.TextWatcher;
import android.view.View;
import android.widget.TextView;

/**
 * Resource, value and listener helpers called from the generated bindings.
 */
public class DynamicUtil {

    /**
     * The colour of resId, resolved with the context of the bound view.
     */
    public static int getColorFromResource(View view, int resId) {
        // ContextCompat chooses the colour lookup that suits the running API level. An unknown
        // resId throws Resources.NotFoundException.
        return ContextCompat.getColor(view.getContext(), resId);
    }

    /**
     * The value of a field that holds none yet, or of a binding with no view model, is 0.
     */
    public static int safeUnbox(Integer boxed) {
        return boxed == null ? 0 : boxed;
    }

    /**
     * The value of a field that holds none yet, or of a binding with no view model, is false.
     */
    public static boolean safeUnbox(Boolean boxed) {
        return boxed != null && boxed;
    }

    /**
     * Puts the watcher on the view in place of the one a bind put there before, so a new or
     * absent view model leaves one watcher, or none.
     */
    public static void setTextWatcher(TextView view, TextWatcher watcher) {
        TextWatcher old = ListenerUtil.trackListener(view, watcher,
                com.android.databinding.library.baseAdapters.R.id.textWatcher);
        // The old watcher comes off before the new one goes on. That way, rebinding with the same
        // watcher leaves it attached once rather than removed.
        if (old != null) {
            view.removeTextChangedListener(old);
        }
        if (watcher != null) {
            view.addTextChangedListener(watcher);
        }
    }
}
