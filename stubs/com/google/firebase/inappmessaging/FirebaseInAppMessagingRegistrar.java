// Stand-in for in-app messaging's component registrar.
package com.google.firebase.inappmessaging;

public final class FirebaseInAppMessagingRegistrar {
    public static Object a(FirebaseInAppMessagingRegistrar registrar, components.Container container) {
        return new inapp.MessageDisplayer((FirebaseInAppMessagingDisplay) container.get(FirebaseInAppMessagingDisplay.class), (campaigns.CallbackDependencies) container.get(campaigns.CallbackDependencies.class));
    }
}
