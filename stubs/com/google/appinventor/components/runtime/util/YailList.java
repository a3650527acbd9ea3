// Stand-in for App Inventor's runtime (not served by any registry): only what this project calls.
// A list of items, indexed from 0.
package com.google.appinventor.components.runtime.util;

import java.util.ArrayList;
import java.util.Collection;

public class YailList extends ArrayList<Object> {
    public static YailList makeList(Collection<?> items) {
        YailList list = new YailList();
        list.addAll(items);
        return list;
    }

    public String getString(int index) {
        return String.valueOf(get(index));
    }
}
