package callback;

import android.view.View;

/**
 * A view's click listener that hands the click to the binding that owns the view.
 */
public final class ItemClickHandler implements View.OnClickListener {

    /** The binding side: told of a click on the view this handler is set on. */
    public interface Listener {
        void onItemViewClick(View view);
    }

    /**
     * Must not be null: onClick passes every click to it without a check.
     */
    private final Listener listener;

    public ItemClickHandler(Listener listener) {
        this.listener = listener;
    }

    @Override
    public void onClick(View view) {
        // The clicked view is passed on, so one listener can serve several views and tell them
        // apart.
        listener.onItemViewClick(view);
    }
}
