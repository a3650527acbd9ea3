// Stand-in for the builder's Download component (not served by any registry): it only lets a screen
// create it; its events reach the screen when dispatched through EventDispatcher.
package com.google.appinventor.components.runtime;

public class Download extends AndroidNonvisibleComponent {
    public Download(ComponentContainer container) {
        super(container.$form());
    }
}
