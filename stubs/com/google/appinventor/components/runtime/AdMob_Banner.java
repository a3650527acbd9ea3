// Stand-in for the builder's AdMob_Banner component (not served by any registry): it only lets a screen
// create it; its events reach the screen when dispatched through EventDispatcher.
package com.google.appinventor.components.runtime;

public class AdMob_Banner extends AndroidNonvisibleComponent {
    public AdMob_Banner(ComponentContainer container) {
        super(container.$form());
    }
}
