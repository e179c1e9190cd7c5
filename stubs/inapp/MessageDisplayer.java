// Stand-in for in-app messaging's main object (display and its dependencies).
package inapp;

import com.google.firebase.inappmessaging.FirebaseInAppMessagingDisplay;

public final class MessageDisplayer {
    public FirebaseInAppMessagingDisplay display;
    public final campaigns.CallbackDependencies dependencies;

    public MessageDisplayer(FirebaseInAppMessagingDisplay display, campaigns.CallbackDependencies dependencies) {
        this.display = display;
        this.dependencies = dependencies;
    }
}
