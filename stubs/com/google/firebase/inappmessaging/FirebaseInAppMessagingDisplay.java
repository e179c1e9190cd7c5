// Stand-in for in-app messaging's display interface.
package com.google.firebase.inappmessaging;

public interface FirebaseInAppMessagingDisplay {
    void displayMessage(messages.DisplayMessage message, support.DisplayCallbacks callbacks);
}
