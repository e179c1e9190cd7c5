package snackbar;

/**
 * How the SnackbarManager tells a snackbar to appear or to go away.
 */
public interface SnackbarCallback {
    void show();

    void dismiss(int event);
}
