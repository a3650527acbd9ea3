// Stand-in for App Inventor's runtime (not served by any registry): only what this project calls.
// A form running in the companion.
package com.google.appinventor.components.runtime;

public class ReplForm extends Form {
}
