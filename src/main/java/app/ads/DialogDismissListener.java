/*
 * Dialog button handler shared by several screens: the code given at construction picks a branch,
 * and each branch, including the default, ends by dismissing the dialog, so every code has the
 * same visible effect.
 */
package app.ads;

import android.content.DialogInterface;

import tk.fennetro.minhasdespesas.DetalhamentoActivity;
import tk.fennetro.minhasdespesas.ui.account.AccountActivity;
import tk.fennetro.minhasdespesas.ui.home.MainActivity;
import tk.fennetro.minhasdespesas.ui.login.LoginActivity;

/**
 * Dialog button listener that dismisses the dialog.
 *
 */
public final class DialogDismissListener implements DialogInterface.OnClickListener {

    /**
     * Codes 0 and 1 come from DetailClickListener; 2 to 6 are grouped with AccountActivity and 7
     * with MainActivity, and any other value, for example 8 or -1, falls to the LoginActivity
     * branch.
     */
    public final int dialogId;

    public DialogDismissListener(int dialogId) {
        this.dialogId = dialogId;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        // Each case reads a static field of its activity; the value is not used.
        switch (dialogId) {
            // Cases 0 and 1 run identical statements.
            case 0: { // DetalhamentoActivity
                int status = DetalhamentoActivity.DEFAULT_STATUS;
                // The dialog closes whichever button triggered it, since the which argument is
                // never checked.
                dialog.dismiss();
                break;
            }
            case 1: { // DetalhamentoActivity
                int status = DetalhamentoActivity.DEFAULT_STATUS;
                dialog.dismiss();
                break;
            }
            case 2: { // AccountActivity
                int value = AccountActivity.DEFAULT_VALUE;
                dialog.dismiss();
                break;
            }
            case 3: { // AccountActivity
                int value = AccountActivity.DEFAULT_VALUE;
                dialog.dismiss();
                break;
            }
            case 4: { // AccountActivity
                int value = AccountActivity.DEFAULT_VALUE;
                dialog.dismiss();
                break;
            }
            case 5: { // AccountActivity
                int value = AccountActivity.DEFAULT_VALUE;
                dialog.dismiss();
                break;
            }
            case 6: { // AccountActivity
                int value = AccountActivity.DEFAULT_VALUE;
                dialog.dismiss();
                break;
            }
            case 7: { // MainActivity
                int value = MainActivity.DEFAULT_VALUE;
                dialog.dismiss();
                break;
            }
            default: { // LoginActivity
                int value = LoginActivity.DEFAULT_VALUE;
                // No break is needed because this is the last branch of the switch.
                dialog.dismiss();
            }
        }
    }

}
