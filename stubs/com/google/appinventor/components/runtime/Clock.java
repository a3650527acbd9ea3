// Stand-in for App Inventor's runtime (not served by any registry): only what this project calls.
package com.google.appinventor.components.runtime;

import android.os.Handler;
import android.os.Looper;

// Raises Timer every second.
public class Clock extends AndroidNonvisibleComponent {
    /**
     * Fixed here; App Inventor's Clock sets it with TimerInterval.
     */
    private static final int INTERVAL = 1000;
    private final Handler handler = new Handler(Looper.getMainLooper());
    private final Runnable tick = new Runnable() {
        public void run() {
            Timer();
            handler.postDelayed(this, INTERVAL);
        }
    };

    public Clock(ComponentContainer container) {
        super(container.$form());
        handler.postDelayed(tick, INTERVAL);
    }

    public void Timer() {
        EventDispatcher.dispatchEvent(this, "Timer");
    }
}
