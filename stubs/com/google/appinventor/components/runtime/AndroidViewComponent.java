// Stand-in for App Inventor's runtime (not served by any registry): only what this project calls.
package com.google.appinventor.components.runtime;

import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

public abstract class AndroidViewComponent implements Component {
    protected final ComponentContainer container;

    protected AndroidViewComponent(ComponentContainer container) {
        this.container = container;
    }

    public abstract View getView();

    public void Width(int width) {
        ViewGroup.LayoutParams params = layoutParams();
        params.width = pixels(width);
        getView().setLayoutParams(params);
    }

    public void Height(int height) {
        ViewGroup.LayoutParams params = layoutParams();
        params.height = pixels(height);
        getView().setLayoutParams(params);
    }

    // The laid-out width in dp; 0 before layout.
    public int Width() {
        return (int) (getView().getWidth() / density());
    }

    private ViewGroup.LayoutParams layoutParams() {
        ViewGroup.LayoutParams params = getView().getLayoutParams();
        return params != null ? params : new LinearLayout.LayoutParams(
                ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
    }

    /**
     * Only fill-parent is mapped here. App Inventor's runtime also treats -1 as automatic and
     * values from -1000 down as percentages; this stub scales those as dp.
     */
    private int pixels(int length) {
        return length == LENGTH_FILL_PARENT ? ViewGroup.LayoutParams.MATCH_PARENT : (int) (length * density());
    }

    private float density() {
        return getView().getResources().getDisplayMetrics().density;
    }
}
