/*
 * Click handler for the account screen: one class serves six buttons, switching on the action code
 * fixed at construction. Codes 1 and 2 open the login and registration screens for a result. Code
 * 4 requests a password-reset email and then shows a notice. Codes 0, 3 and 5, and any other
 * value, open a yes/cancel confirmation whose positive button passes a matching
 * AccountDialogClickListener code, which does the actual work. Apart from the password-reset
 * request, the listener only builds dialogs and intents from the host activity.
 */
package app.account;

import android.content.Intent;
import android.view.View;

import app.ads.DialogDismissListener;

import androidx.appcompat.app.AlertDialog;

import auth.session.SessionUser;

import com.google.android.gms.common.internal.Preconditions;
import com.google.firebase.auth.FirebaseAuth;
import com.google.firebase.auth.FirebaseUser;

import kotlin.jvm.internal.Intrinsics;

import tk.fennetro.minhasdespesas.R;
import tk.fennetro.minhasdespesas.ui.account.AccountActivity;
import tk.fennetro.minhasdespesas.ui.login.LoginActivity;
import tk.fennetro.minhasdespesas.ui.register.RegisterActivity;

public final class AccountActionListener implements View.OnClickListener {

    /**
     * Host screen, used as the context for every dialog and intent built here, and as the source
     * of the view model in code 4.
     */
    public final AccountActivity activity;
    /**
     * Selects the branch in onClick: 0 sign out, 1 login, 2 register, 3 restore backup, 4 password
     * reset, 5 erase local data, and anything else delete account.
     */
    public final int action;

    public AccountActionListener(AccountActivity owner, int action) {

        this.action = action;
        this.activity = owner;
    }


    /**
     * @noinspection deprecation
     */
    @Override
    public final void onClick(View v) {
        // Confirmation codes map as 5→3, 3→0, 0→1 and default→2 in AccountDialogClickListener, so
        // renumbering either class means updating both.
        switch (action) {
            case 5: {
                int i = AccountActivity.DEFAULT_VALUE;
                Intrinsics.checkNotNullParameter(activity, "this$0");
                AlertDialog.Builder builder5 = new AlertDialog.Builder(activity);
                builder5.setTitle("Apagar dados locais");
                builder5.setMessage("Esta ação irá limpar os dados locais do seu dispositivo. Esta ação é irreversível, deseja continuar?");
                // Only the positive button acts. The erase itself runs in
                // AccountDialogClickListener code 3.
                builder5.setPositiveButton("Sim", new AccountDialogClickListener(activity, 3));
                builder5.setNegativeButton(activity.getString(R.string.text_cancel), new DialogDismissListener(2));
                builder5.show();
                break;
            }
            case 4: {
                int i = AccountActivity.DEFAULT_VALUE;
                Intrinsics.checkNotNullParameter(activity, "this$0");
                // Uses the FirebaseAuth instance held by the view model to find the signed-in
                // user.
                FirebaseAuth firebaseAuth = activity.getViewModel().auth;
                FirebaseUser firebaseUser = firebaseAuth.currentUser;
                // With no signed-in user, or a user whose email is null, no reset request is made,
                // but the notice below is still shown.
                if (firebaseUser != null) {
                    String userEmail = ((SessionUser) firebaseUser).userInfo.email;
                    if (userEmail != null) {
                        Preconditions.checkNotEmpty(userEmail);
                        Preconditions.checkNotEmpty(userEmail);
                        firebaseAuth.sendPasswordResetEmail(userEmail);
                    }
                }
                // The notice is shown at once, without waiting for the reset request to complete.
                AlertDialog.Builder builder4 = new AlertDialog.Builder(activity);
                builder4.setTitle("Redefinir senha");
                builder4.setMessage("Enviamos um e-mail para redefinir sua senha");
                builder4.setPositiveButton("Ok", new DialogDismissListener(5));
                builder4.show();
                break;
            }
            case 3: {
                int i = AccountActivity.DEFAULT_VALUE;
                Intrinsics.checkNotNullParameter(activity, "this$0");
                AlertDialog.Builder builder3 = new AlertDialog.Builder(activity);
                builder3.setTitle("Restaurar backup");
                builder3.setMessage("Esta ação irá limpar os dados locais do seu dispositivo e buscar os dados do backup. Esta ação é irreversível, deseja continuar?");
                builder3.setPositiveButton("Sim", new AccountDialogClickListener(activity, 0));
                builder3.setNegativeButton(activity.getString(R.string.text_cancel), new DialogDismissListener(3));
                builder3.show();
                break;
            }
            case 2: {
                int i = AccountActivity.DEFAULT_VALUE;
                Intrinsics.checkNotNullParameter(activity, "this$0");
                // Request code 200 lets the activity's result callback tell a return from
                // registration apart from a return from login (100).
                activity.startActivityForResult(new Intent(activity, RegisterActivity.class), 200);
                break;
            }
            case 1: {
                int i = AccountActivity.DEFAULT_VALUE;
                Intrinsics.checkNotNullParameter(activity, "this$0");
                // Request code 100 marks the result as coming from the login screen.
                activity.startActivityForResult(new Intent(activity, LoginActivity.class), 100);
                break;
            }
            case 0: {
                int i = AccountActivity.DEFAULT_VALUE;
                Intrinsics.checkNotNullParameter(activity, "this$0");
                AlertDialog.Builder builder0 = new AlertDialog.Builder(activity);
                builder0.setTitle("Sair da conta");
                builder0.setMessage("Ao sair da conta, seus dados locais serão apagados, deseja continuar?");
                // Confirming hands off to code 1, which clears local data, signs out and closes
                // the screen.
                builder0.setPositiveButton("Sim", new AccountDialogClickListener(activity, 1));
                builder0.setNegativeButton(activity.getString(R.string.text_cancel), new DialogDismissListener(4));
                builder0.show();
                break;
            }
            // Reached for any code outside 0 to 5, so an unexpected code opens the
            // account-deletion confirmation.
            default: {
                int i = AccountActivity.DEFAULT_VALUE;
                Intrinsics.checkNotNullParameter(activity, "this$0");
                AlertDialog.Builder builder2 = new AlertDialog.Builder(activity);
                builder2.setTitle("Apagar conta");
                builder2.setMessage("Esta ação irá limpar os dados locais do seu dispositivo, apagar seu backup e excluir a sua conta. Esta ação é irreversível, deseja continuar?");
                // Code 2 starts the deletion job only when the network is available.
                builder2.setPositiveButton("Sim", new AccountDialogClickListener(activity, 2));
                builder2.setNegativeButton(activity.getString(R.string.text_cancel), new DialogDismissListener(6));
                builder2.show();
            }
        }
    }
}
