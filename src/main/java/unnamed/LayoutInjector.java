package unnamed;

import android.app.Activity;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import java.lang.reflect.Field;

/**
 * Lays out a screen from its annotations: the class's @LayoutId is the layout, and each field
 * marked @ViewId gets the view of that id.
 */
public class LayoutInjector {

    /**
     * Sets the activity's content view to its class's @LayoutId, if it has one.
     */
    public void apply(Activity activity) {
        LayoutId layout = activity.getClass().getAnnotation(LayoutId.class);
        if (layout != null) {
            activity.setContentView(layout.value());
        }
    }

    /**
     * Inflates the fragment's @LayoutId into container (not attached) and assigns its @ViewId
     * fields, those of its superclasses included. Without @LayoutId the fragment has no view.
     */
    public View createView(Fragment fragment, LayoutInflater inflater, ViewGroup container) {
        LayoutId layout = fragment.getClass().getAnnotation(LayoutId.class);
        if (layout == null) {
            return null;
        }
        View view = inflater.inflate(layout.value(), container, false);
        for (Class<?> type = fragment.getClass(); type != Fragment.class; type = type.getSuperclass()) {
            for (Field field : type.getDeclaredFields()) {
                ViewId id = field.getAnnotation(ViewId.class);
                if (id == null) {
                    continue;
                }
                field.setAccessible(true);
                try {
                    field.set(fragment, view.findViewById(id.value()));
                } catch (IllegalAccessException e) {
                    throw new IllegalStateException(e);
                }
            }
        }
        return view;
    }
}
