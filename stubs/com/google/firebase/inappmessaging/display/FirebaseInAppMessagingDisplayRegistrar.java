// Stand-in for in-app messaging display's component registrar.
package com.google.firebase.inappmessaging.display;

import com.google.firebase.inappmessaging.FirebaseInAppMessagingDisplay;

public final class FirebaseInAppMessagingDisplayRegistrar {
    public static Object a(FirebaseInAppMessagingDisplayRegistrar registrar, components.Container container) {
        return container.get(FirebaseInAppMessagingDisplay.class);
    }
}
