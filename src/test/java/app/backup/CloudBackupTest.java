/*
 * Tests the Firestore backup of the local SQLite tables under Robolectric. Rows are written
 * straight into the helper's database, sent up by BudgetViewModel.syncAll, read back from the
 * user's subcollections, restored, erased, merged after local edits, and synced from another
 * thread; the home screen's login record is also checked. Each test signs in a fresh user, so the
 * Data/{uid} tree starts empty. onMain and done pump the main looper, where coroutine and Task
 * callbacks run, and column reads row state back through plain SQL.
 */
package app.backup;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.ContentValues;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.os.Looper;

import app.budget.BudgetViewModel;
import app.data.AppDatabase;

import tk.fennetro.minhasdespesas.ui.home.MainActivity;

import com.google.android.gms.tasks.Task;
import com.google.firebase.auth.FirebaseAuth;
import com.google.firebase.firestore.CollectionReference;
import com.google.firebase.firestore.DocumentSnapshot;
import com.google.firebase.firestore.FirebaseFirestore;
import com.google.firebase.firestore.QuerySnapshot;

import java.util.Collections;
import java.util.HashMap;
import java.util.Map;

import kotlin.jvm.functions.Function1;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineScopeKt;
import kotlinx.coroutines.CoroutineStart;
import kotlinx.coroutines.Dispatchers;
import kotlinx.coroutines.Job;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** Local rows reach Data/{uid} through syncAll, come back through restore; erase deletes Data/{uid}. */
@RunWith(RobolectricTestRunner.class)
public class CloudBackupTest {
    private DatabaseHelper helper;
    private BudgetViewModel viewModel;
    private String uid;

    @Before
    public void signIn() {
        // The e-mail contains System.nanoTime, so each test gets its own account and uid and sees
        // no remote documents from an earlier test.
        FirebaseAuth auth = FirebaseAuth.getInstance();
        auth.createUserWithEmailAndPassword("user" + System.nanoTime() + "@mail.com", "secret1");
        uid = auth.getCurrentUser().getUid();
        helper = new DatabaseHelper(RuntimeEnvironment.getApplication());
        // The view model gets its own AppDatabase over the same helper, so syncAll reads exactly
        // the rows that insert writes.
        viewModel = new BudgetViewModel(new AppDatabase(helper));
    }

    /** The Application starts Koin for each test; a process starts it once. */
    @After
    public void stopKoin() {
        org.koin.core.context.DefaultContextExtKt.stopKoin();
    }

    /** Runs a suspend call on the main dispatcher, as the screens do, pumping the main looper. */
    private static void onMain(Function1<kotlin.coroutines.Continuation<? super kotlin.Unit>, Object> call) throws Exception {
        // On Dispatchers.Main the coroutine only moves forward when the Robolectric main looper is
        // idled, so the loop keeps idling until the job ends or ten seconds pass.
        Job job = BuildersKt.launch(CoroutineScopeKt.CoroutineScope(Dispatchers.getMain()), kotlin.coroutines.EmptyCoroutineContext.INSTANCE,
                CoroutineStart.DEFAULT, (scope, continuation) -> call.invoke(continuation));
        long end = System.currentTimeMillis() + 10000;
        while (!job.isCompleted() && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(2);
        }
        // One last idle runs anything the job's final step posted. The asserts then fail the test
        // on a timeout or a cancellation.
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(job.isCompleted());
        assertFalse(job.isCancelled());
    }

    private static <T> T done(Task<T> task) throws Exception {
        // Idling first lets the task complete. getResult throws when the task did not succeed, so
        // a failed Firestore call fails the test.
        shadowOf(Looper.getMainLooper()).idle();
        return task.getResult();
    }

    private Map<String, Map<String, Object>> remote(String collection) throws Exception {
        Map<String, Map<String, Object>> docs = new HashMap<>();
        // Documents sit under Data/{uid}/{collection}. The map is keyed by document id, which the
        // sync also writes into each row's backup_id.
        CollectionReference ref = FirebaseFirestore.getInstance().collection("Data").document(uid).collection(collection);
        for (DocumentSnapshot doc : done(ref.get())) {
            docs.put(doc.getId(), doc.getData());
        }
        return docs;
    }

    private long insert(String table, Object... pairs) {
        ContentValues values = new ContentValues();
        for (int i = 0; i < pairs.length; i += 2) {
            // Arguments alternate between column name and value, and each value is stored as its
            // toString text, so 900.5 goes in as "900.5".
            values.put((String) pairs[i], pairs[i + 1].toString());
        }
        return helper.getWritableDatabase().insert(table, null, values);
    }

    private String column(String sql, String... args) {
        Cursor cursor = helper.getReadableDatabase().rawQuery(sql, args);
        try {
            // Returns the first column of the first row, or null when the query matches nothing.
            return cursor.moveToFirst() ? cursor.getString(0) : null;
        } finally {
            cursor.close();
        }
    }

    @Test
    public void syncRestoreAndErase() throws Exception {
        // One expense and one parcel linked to it through id_despesa, so the sync has one row of
        // each table to send.
        long expenseId = insert("despesa", "descricao", "Aluguel", "valor", 900.5, "vencimento", 20240310, "parcelas", 1, "permanente", 0);
        insert("parcela", "id_despesa", expenseId, "descricao", "Aluguel", "valor", 900.5, "vencimento", 20240310, "pagamento", 0, "situacao", 0);

        onMain(viewModel::syncAll);
        Map<String, Map<String, Object>> parcels = remote("parcels");
        Map<String, Map<String, Object>> expenses = remote("expenses");
        assertEquals(1, parcels.size());
        assertEquals(1, expenses.size());
        Map<String, Object> parcel = parcels.values().iterator().next();
        assertEquals("Aluguel", parcel.get("descricao"));
        // The remote parcel carries the local expense id under despesa. Firestore returns integers
        // as Long, hence the Long literals.
        assertEquals(expenseId, parcel.get("despesa"));
        assertEquals(20240310L, parcel.get("vencimento"));
        // The parcel row is found by uid, which the sync also filled in. Its backup_id must equal
        // the document id, since that ties later merges and restores to the same document.
        assertEquals(parcels.keySet().iterator().next(), column("SELECT backup_id FROM parcela WHERE uid = ?", uid));
        assertEquals(expenses.keySet().iterator().next(), column("SELECT backup_id FROM despesa WHERE _id = ?", "" + expenseId));
        // getSyncing must be back to false once syncAll has finished.
        assertFalse(viewModel.getSyncing().getValue());

        // Everything is marked synced, so a second sync sends nothing.
        onMain(viewModel::syncAll);
        // Comparing whole maps shows the second sync neither added documents nor changed any
        // field.
        assertEquals(parcels, remote("parcels"));
        assertEquals(expenses, remote("expenses"));

        // After clearLocalData, the restore must bring back both rows with the same _id and
        // backup_id pairs as before.
        helper.clearLocalData();
        onMain(c -> new RestoreUserDataJob(helper, uid).run(c));
        assertEquals("Aluguel", column("SELECT descricao FROM parcela WHERE backup_id = ? AND id_despesa = ?", parcels.keySet().iterator().next(), "" + expenseId));
        // valor reads back as the text 900.5, matching how insert stored it.
        assertEquals("900.5", column("SELECT valor FROM despesa WHERE _id = ? AND backup_id = ?", "" + expenseId, expenses.keySet().iterator().next()));

        FirebaseFirestore store = FirebaseFirestore.getInstance();
        // A field is set on Data/{uid} first, so the erase has a real document to delete and not
        // only subcollections.
        done(store.collection("Data").document(uid).set(Collections.singletonMap("owner", uid)));
        onMain(c -> new EraseUserDataJob(helper, uid).run(c));
        // As in Cloud Firestore, only the named document goes; its subcollections' documents stay.
        assertEquals(null, done(store.collection("Data").document(uid).get()).getData());
        assertEquals(parcels, remote("parcels"));
        // The erase also writes an Erase/{uid} document that holds a date field.
        assertTrue(done(store.collection("Erase").document(uid).get()).getData().containsKey("date"));
    }

    @Test
    public void changedRowIsMergedAndDeletedRowGoesEverywhere() throws Exception {
        // No despesa row is inserted here, so both parcels sync without their parent expense.
        long kept = insert("parcela", "id_despesa", 1, "descricao", "Luz", "valor", 80, "vencimento", 20240305, "pagamento", 0, "situacao", 0);
        long gone = insert("parcela", "id_despesa", 1, "descricao", "Agua", "valor", 40, "vencimento", 20240306, "pagamento", 0, "situacao", 0);
        onMain(viewModel::syncAll);
        String keptId = column("SELECT backup_id FROM parcela WHERE _id = ?", "" + kept);
        String goneId = column("SELECT backup_id FROM parcela WHERE _id = ?", "" + gone);

        SQLiteDatabase db = helper.getWritableDatabase();
        ContentValues paid = new ContentValues();
        paid.put("pagamento", 20240304);
        // need_update marks a pending change: alterar asks for a merge, and excluir below asks for
        // a delete.
        paid.put("need_update", "alterar");
        db.update("parcela", paid, "_id = ?", new String[] {"" + kept});
        ContentValues deleted = new ContentValues();
        deleted.put("need_update", "excluir");
        db.update("parcela", deleted, "_id = ?", new String[] {"" + gone});
        onMain(viewModel::syncAll);

        Map<String, Map<String, Object>> parcels = remote("parcels");
        assertEquals(1, parcels.size());
        // The merge sends only pagamento and situacao; the other fields stay as first sent.
        assertEquals(20240304L, parcels.get(keptId).get("pagamento"));
        assertEquals("Luz", parcels.get(keptId).get("descricao"));
        // After the merge need_update is null again, and the deleted row is gone locally as well
        // as remotely.
        assertEquals(null, column("SELECT need_update FROM parcela WHERE _id = ?", "" + kept));
        assertEquals(null, column("SELECT _id FROM parcela WHERE backup_id = ?", goneId));
    }

    @Test
    public void syncFromABackgroundThreadLeavesTheSharedDatabaseOpen() throws Exception {
        onMain(viewModel::syncAll);
        assertFalse(viewModel.getSyncing().getValue());
        insert("parcela", "id_despesa", 1, "descricao", "Luz", "valor", 80, "vencimento", 20240305, "pagamento", 0, "situacao", 0);
        SQLiteDatabase db = helper.getReadableDatabase();
        Throwable[] failure = new Throwable[1];
        // runBlocking on a plain thread runs syncAll off the main thread. The loop below idles the
        // main looper meanwhile, so work the sync posts there can finish.
        Thread sync = new Thread(() -> {
            try {
                BuildersKt.runBlocking(kotlin.coroutines.EmptyCoroutineContext.INSTANCE, (scope, c) -> viewModel.syncAll(c));
            } catch (Throwable t) {
                failure[0] = t;
            }
        });
        sync.start();
        while (sync.isAlive()) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(2);
        }
        shadowOf(Looper.getMainLooper()).idle();
        // An exception on the worker thread would not fail the test by itself, so it is captured
        // in failure and checked here.
        assertEquals(null, failure[0]);
        assertEquals(1, remote("parcels").size());
        // The helper is shared with refresh and the account jobs, so a sync leaves it open.
        assertTrue(db.isOpen());
    }

    @Test
    public void homeWritesTheLoginRecordOncePerDay() throws Exception {
        FirebaseFirestore store = FirebaseFirestore.getInstance();
        // This parcel has no id_despesa, and the sync still uploads it.
        insert("parcela", "descricao", "Luz", "valor", 80.0, "vencimento", 20240310, "pagamento", 0, "situacao", 0);
        // setup drives MainActivity through create, start and resume, and the idle runs what that
        // posted, including the sync and the Users record write.
        Robolectric.buildActivity(MainActivity.class).setup();
        shadowOf(Looper.getMainLooper()).idle();
        // Resume and the syncing observer both start a sync: the row still goes up once.
        assertEquals(1, remote("parcels").size());
        Map<String, Object> record = done(store.collection("Users").document(uid).get()).getData();
        assertEquals("Android", record.get("platform"));
        assertEquals(false, record.get("signed"));

        // getData is null for a missing document, so after the delete this check shows that the
        // second launch did not write the record again.
        done(store.collection("Users").document(uid).delete());
        Robolectric.buildActivity(MainActivity.class).setup();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(null, done(store.collection("Users").document(uid).get()).getData());
    }
}
