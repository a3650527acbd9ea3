// Stand-in for App Inventor's runtime (not served by any registry): only what this project calls.
package com.google.appinventor.components.common;

public enum ComponentCategory {
    EXTENSION
}
