/*
 * Applies account view-model values to the account screen's views, acting as the callback for four
 * observers chosen by action code. Code 0 switches between the logged-in and logged-out layouts, 1
 * shows the email, 2 reflects the loading flag, and any other code shows a message in a snackbar.
 * The value passed to invoke must already have the type its branch casts to, so each code must be
 * paired with the matching LiveData. Every branch returns Unit.
 */
package app.account;

import android.view.View;

import app.databinding.ActivityAccountBinding;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlin.text.StringsKt;

import snackbar.CustomSnackbar;

import tk.fennetro.minhasdespesas.ui.account.AccountActivity;

public final class AccountUiUpdater extends Lambda implements Function1 {

    public final AccountActivity activity;
    public final int action;

    public AccountUiUpdater(AccountActivity owner, int action) {
        super(1);
        this.action = action;
        this.activity = owner;
    }

    @Override
    public final Object invoke(Object object) {
        switch (action) {
            default: {
                // A null message makes the checkNotNull below throw.
                String emailUsuario = (String) object;
                Intrinsics.checkNotNull(emailUsuario);
                // Blank text, such as the empty initial message or only spaces, shows nothing.
                // When text is shown, it is the untrimmed original.
                if (StringsKt.trim(emailUsuario).toString().length() > 0) {
                    int i = AccountActivity.DEFAULT_VALUE;
                    CustomSnackbar.make(activity.getBinding().rootView, emailUsuario).updateDuration();
                }
                return Unit.INSTANCE;
            }
            case 2: {
                Boolean isLoading = (Boolean) object;
                int i = AccountActivity.DEFAULT_VALUE;
                ActivityAccountBinding binding = activity.getBinding();
                View progressBar = binding.progressEmail;
                Intrinsics.checkNotNullExpressionValue(progressBar, "progress");
                Intrinsics.checkNotNull(isLoading);
                // The progress indicator is visible while loading and removed from the layout
                // otherwise.
                progressBar.setVisibility(isLoading.booleanValue() ? View.VISIBLE : View.GONE);
                // All five account-action buttons are disabled while work runs, so another action
                // cannot start on top of it.
                binding.buttonLogout.setEnabled(!isLoading);
                binding.buttonRestoreBackup.setEnabled(!isLoading);
                binding.buttonForgotPassword.setEnabled(!isLoading);
                binding.buttonEraseLocalData.setEnabled(!isLoading);
                binding.buttonEraseAccount.setEnabled(!isLoading);
                return Unit.INSTANCE;
            }
            case 1: {
                String email = (String) object;
                int i = AccountActivity.DEFAULT_VALUE;
                // The email goes straight to setText with no null check, unlike the boolean
                // branches.
                activity.getBinding().textEmail.setText(email);
                return Unit.INSTANCE;
            }
            case 0: {
                Boolean isLoggedIn = (Boolean) object;
                Intrinsics.checkNotNull(isLoggedIn);
                // Signed-in users see the user layout and the four account-action buttons, and the
                // login/register button layout is hidden.
                if (isLoggedIn) {
                    int i = AccountActivity.DEFAULT_VALUE;
                    ActivityAccountBinding binding = activity.getBinding();
                    // Logged in state
                    binding.layoutButtons.setVisibility(View.GONE);
                    binding.layoutUser.setVisibility(View.VISIBLE);
                    binding.buttonRestoreBackup.setVisibility(View.VISIBLE);
                    binding.buttonForgotPassword.setVisibility(View.VISIBLE);
                    binding.buttonEraseLocalData.setVisibility(View.VISIBLE);
                    binding.buttonEraseAccount.setVisibility(View.VISIBLE);
                } else {
                    // The signed-out state is the exact inverse of the signed-in one.
                    int i = AccountActivity.DEFAULT_VALUE;
                    ActivityAccountBinding binding = activity.getBinding();
                    // Logged out state
                    binding.layoutButtons.setVisibility(View.VISIBLE);
                    binding.layoutUser.setVisibility(View.GONE);
                    binding.buttonRestoreBackup.setVisibility(View.GONE);
                    binding.buttonForgotPassword.setVisibility(View.GONE);
                    binding.buttonEraseLocalData.setVisibility(View.GONE);
                    binding.buttonEraseAccount.setVisibility(View.GONE);
                }
                return Unit.INSTANCE;
            }
        }
    }
}
