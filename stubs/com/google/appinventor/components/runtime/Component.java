// Stand-in for App Inventor's runtime (not served by any registry): only what this project calls.
package com.google.appinventor.components.runtime;

public interface Component {
    int LENGTH_FILL_PARENT = -2;
}
