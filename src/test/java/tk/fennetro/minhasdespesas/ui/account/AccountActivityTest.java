/*
 * Drives the account screen from end to end under Robolectric. A signed-out user registers, sees
 * the signed-in panel, logs out, fails and then succeeds at logging in, and then resets the
 * password, erases local data, restores the cloud backup and deletes the account. Each step clicks
 * a button, confirms the dialog it opened and idles the main looper. It then checks Firebase auth,
 * the Firestore documents, the SQLite row counts and the snackbar text. Register, logout and login
 * each finish the screen in use, so a fresh one is opened after them.
 */
package tk.fennetro.minhasdespesas.ui.account;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.database.DatabaseUtils;
import android.os.Looper;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;

import app.backup.DatabaseHelper;
import app.databinding.ActivityAccountBinding;

import com.google.android.gms.tasks.Task;

import com.google.firebase.auth.FirebaseAuth;
import com.google.firebase.firestore.FirebaseFirestore;

import java.time.Duration;
import java.util.HashMap;
import java.util.Map;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.koin.core.context.GlobalContext;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import tk.fennetro.minhasdespesas.R;
import tk.fennetro.minhasdespesas.ui.login.LoginActivity;
import tk.fennetro.minhasdespesas.ui.register.RegisterActivity;

@RunWith(RobolectricTestRunner.class)
public class AccountActivityTest {
    /**
     * Used for both registering and logging in, so the later login finds the account that the
     * registration created.
     */
    private static final String EMAIL = "ana@exemplo.com";
    /**
     * Each array lists the e-mail field, the password field and the submit button, in the order
     * that submit() reads ids[0], ids[1] and ids[2].
     */
    private static final int[] LOGIN = {R.id.edit_login_email, R.id.edit_login_password, R.id.button_login};
    private static final int[] REGISTER = {R.id.edit_register_email, R.id.edit_register_password, R.id.button_register};

    @After
    public void stopKoin() {
        // Koin's global context outlives the activity, so it is stopped here to let the next
        // test's setup start it again.
        GlobalContext.INSTANCE.stopKoin();
    }

    private static void idle() {
        // Runs the tasks queued on the main looper, so the work that clicks and listeners queued
        // there is done before the asserts.
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static AccountActivity open() {
        // Runs create, start and resume. Each call builds a new instance, so it reads the auth
        // state as it is at that moment.
        return Robolectric.buildActivity(AccountActivity.class).setup().get();
    }

    private static AlertDialog click(View button) {
        button.performClick();
        idle();
        // Returns the last dialog shown. If the click showed none, this is an earlier dialog or
        // null.
        return (AlertDialog) ShadowDialog.getLatestDialog();
    }

    private static String title(AlertDialog dialog) {
        // Reads the title view of the AppCompat alert layout, which is how the tests tell the
        // dialogs apart.
        return ((TextView) dialog.findViewById(R.id.alertTitle)).getText().toString();
    }

    private static void confirm(AlertDialog dialog) {
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        // Idling after the press lets the work started by the confirmation run before the caller
        // checks the results.
        idle();
    }

    private static String snackbar(Activity activity) {
        TextView text = activity.getWindow().getDecorView().findViewById(R.id.snackbar_text);
        // Returns null when no snackbar is in the window, which is how the tests see one
        // disappear.
        return text == null ? null : text.getText().toString();
    }

    /** Fills the e-mail/password screen the account screen started and presses its button. */
    private static Activity submit(Activity from, Class<? extends Activity> screen, int requestCode, int[] ids, String password) {
        // Takes the launch the account screen just made. Reading it consumes it, so every submit
        // needs a fresh button click first.
        org.robolectric.shadows.ShadowActivity.IntentForResult started = shadowOf(from).getNextStartedActivityForResult();
        assertEquals(requestCode, started.requestCode);
        assertEquals(screen.getName(), started.intent.getComponent().getClassName());
        // Builds the form with the same intent, so it runs as the launched screen would.
        Activity form = Robolectric.buildActivity(screen, started.intent).setup().get();
        ((EditText) form.findViewById(ids[0])).setText(EMAIL);
        ((EditText) form.findViewById(ids[1])).setText(password);
        form.findViewById(ids[2]).performClick();
        idle();
        // A finishing form means the submit succeeded, so its OK result is fed back to the account
        // screen, which must then finish too. On failure the form stays open and is returned so
        // the caller can check it.
        if (form.isFinishing()) {
            assertEquals(Activity.RESULT_OK, shadowOf(form).getResultCode());
            shadowOf(from).receiveResult(started.intent, Activity.RESULT_OK, null);
            assertTrue(from.isFinishing());
        }
        return form;
    }

    private static <T> T result(Task<T> task) {
        idle();
        // Task.getResult throws when the task has not completed, so the looper is idled first.
        return task.getResult();
    }

    private static long rows(String table) {
        // A new helper on each call opens the app's database, so the count sees whatever the
        // screens wrote.
        DatabaseHelper db = new DatabaseHelper(RuntimeEnvironment.getApplication());
        return DatabaseUtils.queryNumEntries(db.getReadableDatabase(), table);
    }

    @Test
    public void newUserGoesThroughTheAccountScreen() {
        FirebaseAuth auth = FirebaseAuth.getInstance();
        // Starts signed out, so the screen shows the login and register buttons and hides the user
        // panel.
        auth.signOut();
        AccountActivity account = open();
        assertEquals(View.VISIBLE, account.getBinding().layoutButtons.getVisibility());
        assertEquals(View.GONE, account.getBinding().layoutUser.getVisibility());

        account.getBinding().btnRegister.performClick();
        // Register uses request code 200 and login uses 100. A successful register finishes the
        // account screen, so a new one is opened next.
        submit(account, RegisterActivity.class, 200, REGISTER, "segredo1");

        account = open();
        assertEquals(View.VISIBLE, account.getBinding().layoutUser.getVisibility());
        assertTrue(account.getBinding().textEmail.getText().toString().contains(EMAIL));

        // Logging out clears the current user and closes the screen.
        confirm(click(account.getBinding().buttonLogout));
        assertNull(auth.getCurrentUser());
        assertTrue(account.isFinishing());

        account = open();
        account.getBinding().btnLogin.performClick();
        // A wrong password keeps the login form open and shows a toast that begins with the login
        // error text.
        Activity login = submit(account, LoginActivity.class, 100, LOGIN, "errada");
        assertFalse(login.isFinishing());
        assertTrue(ShadowToast.getTextOfLatestToast().startsWith(account.getString(R.string.error_login)));
        // The failed attempt consumed the launch, so the button is pressed again before the second
        // try.
        account.getBinding().btnLogin.performClick();
        submit(account, LoginActivity.class, 100, LOGIN, "segredo1");
        String uid = auth.getCurrentUser().getUid();

        // A parcel in the cloud backup and one local row that the erase removes.
        FirebaseFirestore store = FirebaseFirestore.getInstance();
        Map<String, Object> parcel = new HashMap<>();
        parcel.put("descricao", "Aluguel 1 / 2");
        parcel.put("valor", 800.0);
        parcel.put("despesa", 1);
        parcel.put("vencimento", 20240510L);
        // document() with no argument gets an automatic id under this user's parcels collection.
        store.collection("Data").document(uid).collection("parcels").document().set(parcel);
        new DatabaseHelper(RuntimeEnvironment.getApplication()).getWritableDatabase()
                .execSQL("INSERT INTO despesa (descricao) VALUES (?)", new Object[]{"Luz"});

        account = open();
        // No confirm is pressed here, yet one reset mail is already recorded for the address.
        assertEquals("Redefinir senha", title(click(account.getBinding().buttonForgotPassword)));
        assertEquals(Integer.valueOf(1), auth.resetMails.get(EMAIL));
        confirm(click(account.getBinding().buttonEraseLocalData));
        assertEquals(0, rows("despesa"));
        assertEquals("Dados apagados com sucesso!", snackbar(account));
        // Advancing four seconds lets the snackbar's display time run out, so the next line finds
        // it gone.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(4));
        assertNull(snackbar(account));

        confirm(click(account.getBinding().buttonRestoreBackup));
        // The snackbar text is passed as the failure message, so a failed restore shows its
        // reason. On success the one cloud parcel becomes one local parcela row.
        assertEquals(snackbar(account), 1, rows("parcela"));
        assertEquals("Backup restaurado com sucesso!", snackbar(account));

        confirm(click(account.getBinding().buttonEraseAccount));
        assertEquals("Conta excluída com sucesso!", snackbar(account));
        assertNull(auth.getCurrentUser());
        assertEquals(0, rows("parcela"));
        // Deleting the account leaves a document under Erase for the uid and removes the one under
        // Data. The same screen switches back to the login and register buttons without being
        // reopened.
        assertNotNull(result(store.collection("Erase").document(uid).get()).getData());
        assertNull(result(store.collection("Data").document(uid).get()).getData());
        assertEquals(View.VISIBLE, account.getBinding().layoutButtons.getVisibility());
    }

    @Test
    public void eachButtonOpensItsOwnDialog() {
        ActivityAccountBinding b = open().getBinding();
        // Buttons and titles pair by index. Dialogs are not dismissed, so each click's own dialog
        // is the latest one.
        Button[] buttons = {b.buttonLogout, b.buttonRestoreBackup, b.buttonForgotPassword, b.buttonEraseLocalData, b.buttonEraseAccount};
        String[] titles = {"Sair da conta", "Restaurar backup", "Redefinir senha", "Apagar dados locais", "Apagar conta"};
        for (int i = 0; i < buttons.length; i++) {
            assertEquals(titles[i], title(click(buttons[i])));
        }
    }

    @Test
    public void blankMessagesShowNoSnackbarAndLoadingDisablesTheButtons() {
        FirebaseAuth.getInstance().signOut();
        AccountActivity account = open();
        idle();
        // With no message set, nothing is shown. A message that is set appears as a snackbar once
        // the looper idles.
        assertNull(snackbar(account));
        account.getViewModel().message.setValue("Sem conexão");
        idle();
        assertEquals("Sem conexão", snackbar(account));

        ActivityAccountBinding b = account.getBinding();
        Button[] buttons = {b.buttonLogout, b.buttonRestoreBackup, b.buttonForgotPassword, b.buttonEraseLocalData, b.buttonEraseAccount};
        // setValue on the main thread notifies active observers at once, so no idle is needed
        // before checking the progress bar and the five buttons.
        account.getViewModel().loading.setValue(true);
        assertEquals(View.VISIBLE, b.progressEmail.getVisibility());
        for (Button button : buttons) {
            assertFalse(button.isEnabled());
        }
        account.getViewModel().loading.setValue(false);
        assertEquals(View.GONE, b.progressEmail.getVisibility());
        for (Button button : buttons) {
            assertTrue(button.isEnabled());
        }
    }
}
