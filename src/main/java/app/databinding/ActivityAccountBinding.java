/*
 * Holds the account screen's views, each looked up once by id in the root inflated from
 * activity_account, so callers reach them as fields. inflate creates the root and the private
 * constructor fills the fields, and getRoot returns that same root.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import tk.fennetro.minhasdespesas.R;

/**
 * Views of the account screen (layout activity_account).
 */
public final class ActivityAccountBinding {
    /**
     * This is the inflated layout root, which getRoot also returns.
     */
    public final LinearLayout rootView;
    public final ProgressBar progressEmail;
    public final LinearLayout layoutButtons;
    public final Button btnLogin;
    public final Button btnRegister;
    public final LinearLayout layoutUser;
    public final TextView textEmail;
    public final Button buttonLogout;
    public final Button buttonRestoreBackup;
    public final Button buttonForgotPassword;
    public final Button buttonEraseLocalData;
    public final Button buttonEraseAccount;

    /**
     * Each lookup searches the root's view tree. An id absent from the layout leaves its field
     * null, because findViewById returns null for it.
     */
    private ActivityAccountBinding(LinearLayout rootView) {
        this.rootView = rootView;
        progressEmail = rootView.findViewById(R.id.progress_email);
        layoutButtons = rootView.findViewById(R.id.layout_buttons);
        btnLogin = rootView.findViewById(R.id.btn_login);
        btnRegister = rootView.findViewById(R.id.btn_register);
        layoutUser = rootView.findViewById(R.id.layout_user);
        textEmail = rootView.findViewById(R.id.text_email);
        buttonLogout = rootView.findViewById(R.id.button_logout);
        buttonRestoreBackup = rootView.findViewById(R.id.button_restore_backup);
        buttonForgotPassword = rootView.findViewById(R.id.button_forgot_password);
        buttonEraseLocalData = rootView.findViewById(R.id.button_erase_local_data);
        buttonEraseAccount = rootView.findViewById(R.id.button_erase_account);
    }

    public LinearLayout getRoot() {
        return rootView;
    }

    public static ActivityAccountBinding inflate(LayoutInflater inflater) {
        // The layout is inflated with no parent and not attached, so the root gets no layout
        // params from a container. The cast holds only while the layout's root element is a
        // LinearLayout.
        return new ActivityAccountBinding((LinearLayout) inflater.inflate(R.layout.activity_account, null, false));
    }
}
