package android.databinding;

import android.support.v4.content.ContextCompat;
import android.view.View;

/**
 * Resource helpers called from the generated bindings.
 */
public class DynamicUtil {

    /**
     * The colour of resId, resolved with the context of the bound view.
     */
    public static int getColorFromResource(View view, int resId) {
        return ContextCompat.getColor(view.getContext(), resId);
    }
}
