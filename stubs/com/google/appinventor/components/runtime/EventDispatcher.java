// Stand-in for App Inventor's runtime (not served by any registry): only what this project calls.
// Each form registers the component names whose events it handles; an event goes to each such
// form under every name registered for it, then to the form's generic handler.
package com.google.appinventor.components.runtime;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashSet;
import java.util.Map;
import java.util.Set;
import java.util.WeakHashMap;

public final class EventDispatcher {
    private static final Map<Form, Map<String, Set<String>>> registry = new WeakHashMap<>();

    private EventDispatcher() {
    }

    public static void registerEventForDelegation(Form form, String componentName, String eventName) {
        registry.computeIfAbsent(form, key -> new HashMap<>())
                .computeIfAbsent(eventName, key -> new LinkedHashSet<>()).add(componentName);
    }

    public static boolean dispatchEvent(Component component, String eventName, Object... args) {
        boolean handled = false;
        for (Form form : new ArrayList<>(registry.keySet())) {
            Set<String> names = registry.get(form).get(eventName);
            if (names != null) {
                for (String name : new ArrayList<>(names)) {
                    handled |= form.dispatchEvent(component, name, eventName, args);
                }
            }
            form.dispatchGenericEvent(component, eventName, !handled, args);
        }
        return handled;
    }
}
