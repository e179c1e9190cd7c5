// Stands in for androidx.activity's main-thread hand-off (activity 1.6+; the served activity is 1.2.4): kind 6 adds the back observer.
package runnables;

import activity.BackDispatcherObserver;

import androidx.activity.ComponentActivity;
import androidx.activity.OnBackPressedDispatcher;

public final class DispatchRunnable implements Runnable {
    private final int kind;
    private final ComponentActivity activity;
    private final OnBackPressedDispatcher dispatcher;

    public DispatchRunnable(int kind, ComponentActivity activity, OnBackPressedDispatcher dispatcher) {
        this.kind = kind;
        this.activity = activity;
        this.dispatcher = dispatcher;
    }

    @Override
    public void run() {
        activity.getLifecycle().addObserver(new BackDispatcherObserver(dispatcher, activity));
    }
}
