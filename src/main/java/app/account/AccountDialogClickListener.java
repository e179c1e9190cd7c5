/*
 * Performs a confirmed action once a dialog's positive button is pressed, chosen by the code given
 * at construction. Codes 1 and 3 clear local data synchronously through the view model's
 * repository. They raise the loading flag around the work and post a success or error message to
 * the view model's LiveData, which the account screen observes. Code 1 also signs out and closes
 * the screen. Codes 0 and 2 start a coroutine job only when the network is available, and any
 * other code deletes the detail screen's parcela through its dbHelper.
 */
package app.account;

import android.content.DialogInterface;

import androidx.lifecycle.MutableLiveData;

import androidx.appcompat.app.AppCompatActivity;

import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineDispatcher;
import kotlinx.coroutines.CoroutineScopeKt;
import kotlinx.coroutines.CoroutineStart;
import kotlinx.coroutines.Dispatchers;

import kotlin.jvm.internal.Intrinsics;

import tk.fennetro.minhasdespesas.DetalhamentoActivity;
import tk.fennetro.minhasdespesas.ui.account.AccountActivity;

public final class AccountDialogClickListener implements DialogInterface.OnClickListener {

    /**
     * Typed broadly because the default branch casts it to DetalhamentoActivity and the others to
     * AccountActivity. A mismatched pairing of code and activity fails with ClassCastException.
     */
    public final AppCompatActivity activity;
    public final int action;

    public AccountDialogClickListener(AppCompatActivity owner, int action) {
        this.action = action;
        this.activity = owner;
    }

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        switch (action) {
            // Written first, but it still matches only codes other than 0 to 3.
            default: {
                DetalhamentoActivity detalhamentoActivity = (DetalhamentoActivity) activity;
                detalhamentoActivity.dbHelper.delete(detalhamentoActivity.parcela);
                break;
            }
            case 3: {
                int i = AccountActivity.DEFAULT_VALUE;
                AccountActivity accountActivity = (AccountActivity) activity;
                Intrinsics.checkNotNullParameter(accountActivity, "this$0");

                AccountViewModel viewModel1 = accountActivity.getViewModel();
                MutableLiveData messageLive1 = viewModel1.message;
                MutableLiveData loadingLive1 = viewModel1.loading;
                // Raised before the work so observers disable the account buttons while clearing
                // runs.
                loadingLive1.setValue(true);

                try {
                    viewModel1.repository.clearLocalData();

                    messageLive1.setValue("Dados apagados com sucesso!");
                } catch (Exception e) {
                    // The exception's message, which may be null, becomes the screen message.
                    messageLive1.setValue(e.getMessage());
                } finally {
                    // Reset in finally so the buttons come back whether clearing succeeds or
                    // throws.
                    loadingLive1.setValue(false);
                }
                break;
            }
            case 1: {
                int i = AccountActivity.DEFAULT_VALUE;
                AccountActivity accountActivity = (AccountActivity) activity;
                Intrinsics.checkNotNullParameter(accountActivity, "this$0");

                AccountViewModel viewModel = accountActivity.getViewModel();
                MutableLiveData messageLive = viewModel.message;
                MutableLiveData loadingLive = viewModel.loading;
                loadingLive.setValue(true);

                try {
                    // Local data is cleared before signing out. If clearing throws, signOut is
                    // skipped and the user stays signed in.
                    viewModel.repository.clearLocalData();
                    // Efetua o logout
                    viewModel.auth.signOut();
                    messageLive.setValue("Conta deslogada");
                } catch (Exception e) {
                    messageLive.setValue(e.getMessage());
                } finally {
                    loadingLive.setValue(false);
                }
                // Runs after the finally block, so the screen closes even when clearing or
                // sign-out failed.
                accountActivity.finish();
                break;
            }
            case 0: {
                int i = AccountActivity.DEFAULT_VALUE;
                AccountActivity accountActivity = (AccountActivity) activity;
                Intrinsics.checkNotNullParameter(accountActivity, "this$0");
                Intrinsics.checkNotNullParameter(dialog, "<anonymous parameter 0>");

                // When offline, the click does nothing and posts no message.
                if (accountActivity.isNetworkAvailable()) {
                    CoroutineDispatcher defaultDispatcher = Dispatchers.getDefault();
                    // The restore job runs in a new scope on the main dispatcher and receives the
                    // activity.
                    BuildersKt.launch(CoroutineScopeKt.CoroutineScope(Dispatchers.getMain()), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new RestoreBackupJob(accountActivity, null));
                }
                break;
            }
            case 2: {
                int i = AccountActivity.DEFAULT_VALUE;
                AccountActivity accountActivity = (AccountActivity) activity;
                Intrinsics.checkNotNullParameter(accountActivity, "this$0");
                // Apaga conta
                if (accountActivity.isNetworkAvailable()) {
                    CoroutineDispatcher defaultDispatcher = Dispatchers.getDefault();
                    // Same launch pattern as the restore branch, using the delete-account job.
                    BuildersKt.launch(CoroutineScopeKt.CoroutineScope(Dispatchers.getMain()), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new DeleteAccountJob(accountActivity, null));
                }
                break;
            }
        }
    }
}
