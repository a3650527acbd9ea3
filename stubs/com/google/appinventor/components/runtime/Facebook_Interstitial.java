// Stand-in for the builder's Facebook_Interstitial component (not served by any registry): it only lets a screen
// create it; its events reach the screen when dispatched through EventDispatcher.
package com.google.appinventor.components.runtime;

public class Facebook_Interstitial extends AndroidNonvisibleComponent {
    public Facebook_Interstitial(ComponentContainer container) {
        super(container.$form());
    }
}
