// Stand-in for the builder's Spreadsheet component (not served by any registry): it only lets a screen
// create it; its events reach the screen when dispatched through EventDispatcher.
package com.google.appinventor.components.runtime;

public class Spreadsheet extends AndroidNonvisibleComponent {
    public Spreadsheet(ComponentContainer container) {
        super(container.$form());
    }
}
