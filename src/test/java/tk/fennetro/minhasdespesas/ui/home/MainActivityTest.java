/*
 * Seeds the app's SQLite tables with expenses and installments around the current month, then
 * checks what the main screen shows. This covers the month label, the list items with their
 * status, the totals, stepping between months, the overdue button and the tap that opens an
 * installment's detail. A second test drives the options menu through a RoboMenu and checks each
 * item's started intent, dialog or visibility. Every date is built from the real clock through
 * date(), so the rows land in the months the screen opens on. List rows are read only after
 * layout() has made the list bind them.
 */
package tk.fennetro.minhasdespesas.ui.home;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.ContentValues;
import android.content.Context;
import android.content.Intent;
import android.database.sqlite.SQLiteDatabase;
import android.os.Looper;
import android.view.Menu;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.recyclerview.widget.RecyclerView;

import app.backup.DatabaseHelper;

import java.text.NumberFormat;
import java.util.Calendar;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.koin.core.context.GlobalContext;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.fakes.RoboMenu;
import org.robolectric.shadows.ShadowDialog;

import tk.fennetro.minhasdespesas.R;
import tk.fennetro.minhasdespesas.ui.account.AccountActivity;
import tk.fennetro.minhasdespesas.ui.expense.DespesaActivity;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {
    /**
     * Indexed by Calendar.MONTH, which counts from zero, to build the expected month label.
     */
    private static final String[] MONTHS = {"Janeiro", "Fevereiro", "Março", "Abril", "Maio", "Junho", "Julho",
            "Agosto", "Setembro", "Outubro", "Novembro", "Dezembro"};
    private final NumberFormat money = NumberFormat.getCurrencyInstance();

    @After
    public void stopKoin() {
        GlobalContext.INSTANCE.stopKoin();
    }

    private static long date(Calendar month, int day) {
        // Packs a date as yyyymmdd. For example, a Calendar at month index 3 with day 7 gives year
        // × 10000 + 400 + 7.
        return month.get(Calendar.YEAR) * 10000L + (month.get(Calendar.MONTH) + 1) * 100L + day;
    }

    /**
     * Inserts a single-installment expense, where permanent 1 marks it as permanent. Returns the
     * new row id, or -1 if the insert failed, as SQLiteDatabase.insert does.
     */
    private static long expense(SQLiteDatabase db, String desc, double value, long due, int permanent) {
        ContentValues v = new ContentValues();
        v.put("descricao", desc);
        v.put("valor", value);
        v.put("vencimento", due);
        v.put("parcelas", 1);
        v.put("permanente", permanent);
        return db.insert("despesa", null, v);
    }

    /**
     * A pagamento of 0 stands for unpaid here. A paid installment gets its payment date, and the
     * screen then shows it as Pago.
     */
    private static void installment(SQLiteDatabase db, long expense, String desc, double value, long due, long paid) {
        ContentValues v = new ContentValues();
        v.put("id_despesa", expense);
        v.put("descricao", desc);
        v.put("valor", value);
        v.put("vencimento", due);
        v.put("pagamento", paid);
        v.put("situacao", 0);
        db.insert("parcela", null, v);
    }

    private static String label(Calendar month) {
        return MONTHS[month.get(Calendar.MONTH)] + " / " + month.get(Calendar.YEAR);
    }

    private static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static String itemText(RecyclerView list, int position, int id) {
        // The holder is null for a position that has not been laid out, so callers run layout()
        // first.
        RecyclerView.ViewHolder holder = list.findViewHolderForAdapterPosition(position);
        return ((TextView) holder.itemView.findViewById(id)).getText().toString();
    }

    private static void layout(RecyclerView list) {
        // Measures and lays out the list at a fixed size, so it creates and binds the holders for
        // the visible items.
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(2000, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 2000);
    }

    /** Month view: name and year, the month's installments with their look, totals, steps and the overdue button. */
    @Test
    public void monthViewTotalsAndSteps() {
        // Every date is relative to the current month. Days 5 to 28 exist in every month, so no
        // date rolls over.
        Calendar now = Calendar.getInstance();
        Calendar previous = (Calendar) now.clone();
        previous.add(Calendar.MONTH, -1);
        Calendar next = (Calendar) now.clone();
        next.add(Calendar.MONTH, 1);
        SQLiteDatabase db = new DatabaseHelper(RuntimeEnvironment.getApplication()).getWritableDatabase();
        // Last month gets an unpaid one-off expense and an unpaid permanent one.
        long luz = expense(db, "Luz", 80.0, date(previous, 10), 0);
        installment(db, luz, "Luz 1 / 1", 80.0, date(previous, 10), 0);
        long gym = expense(db, "Academia", 70.0, date(previous, 15), 1);
        installment(db, gym, "Academia", 70.0, date(previous, 15), 0);
        // This month gets a paid one-off expense and an unpaid one.
        long market = expense(db, "Mercado", 100.0, date(now, 5), 0);
        installment(db, market, "Mercado 1 / 1", 100.0, date(now, 5), date(now, 5));
        long net = expense(db, "Internet", 50.0, date(now, 28), 0);
        installment(db, net, "Internet 1 / 1", 50.0, date(now, 28), 0);

        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        idle();
        RecyclerView list = activity.getBinding().rvList;
        layout(list);

        // This month: paid market, the permanent gym's new installment, unpaid internet
        assertEquals(label(now), activity.getBinding().tvMonth.getText().toString());
        // Three items appear although only two installments were inserted for this month, because
        // the permanent gym gets an installment of its own here. They appear by due day: 5, 15,
        // 28.
        assertEquals(3, list.getAdapter().getItemCount());
        assertEquals("Mercado 1 / 1", itemText(list, 0, R.id.txt_item_nome));
        assertEquals(money.format(100.0), itemText(list, 0, R.id.txt_item_amount));
        // Details show day/month/year without zero padding.
        assertEquals("5/" + (now.get(Calendar.MONTH) + 1) + "/" + now.get(Calendar.YEAR),
                itemText(list, 0, R.id.txt_item_details));
        assertEquals("Pago", itemText(list, 0, R.id.txt_item_status));
        assertEquals("Academia", itemText(list, 1, R.id.txt_item_nome));
        assertEquals("Internet 1 / 1", itemText(list, 2, R.id.txt_item_nome));
        // The general total adds all three, 100 + 70 + 50. The month expense total adds only the
        // unpaid ones, 70 + 50.
        assertEquals(money.format(220.0), activity.getBinding().txtTotalGeneral.getText().toString());
        assertEquals(money.format(120.0), activity.getBinding().txtTotalMonthExpense.getText().toString());
        // The overdue button is shown here because last month still holds unpaid installments.
        assertEquals(View.VISIBLE, activity.getBinding().btnAd.getVisibility());
        assertTrue(activity.getBinding().btnNext.isEnabled());

        // Next month: only the permanent expense, added for that month too
        activity.getBinding().btnNext.performClick();
        idle();
        layout(list);
        assertEquals(label(next), activity.getBinding().tvMonth.getText().toString());
        // Next month holds only the permanent gym's installment, so the list has one item and the
        // total is 70.
        assertEquals(1, list.getAdapter().getItemCount());
        assertEquals("Academia", itemText(list, 0, R.id.txt_item_nome));
        assertEquals(money.format(70.0), activity.getBinding().txtTotalGeneral.getText().toString());

        // Two steps back: last month's unpaid installments look overdue; nothing is overdue before it
        activity.getBinding().btnPrevious.performClick();
        idle();
        activity.getBinding().btnPrevious.performClick();
        idle();
        layout(list);
        // Two clicks back land on the previous month. Both unpaid items are listed there, Luz
        // shows as Vencida, and the month expense is 80 + 70.
        assertEquals(label(previous), activity.getBinding().tvMonth.getText().toString());
        assertEquals(2, list.getAdapter().getItemCount());
        assertEquals("Luz 1 / 1", itemText(list, 0, R.id.txt_item_nome));
        assertEquals("Vencida", itemText(list, 0, R.id.txt_item_status));
        assertEquals(money.format(150.0), activity.getBinding().txtTotalMonthExpense.getText().toString());
        // No month before this one has unpaid items, so the overdue button is hidden.
        assertEquals(View.GONE, activity.getBinding().btnAd.getVisibility());

        // A tap opens the detail with the installment and counts it
        list.findViewHolderForAdapterPosition(0).itemView.performClick();
        // The tap starts the detail screen with the installment as the parcela extra and raises
        // the anuncios counter in the preferences file from 0 to 1.
        Intent detail = shadowOf(activity).getNextStartedActivity();
        assertEquals("tk.fennetro.minhasdespesas.DetalhamentoActivity", detail.getComponent().getClassName());
        assertTrue(detail.hasExtra("parcela"));
        assertEquals(1, activity.getSharedPreferences("preferences", Context.MODE_PRIVATE).getInt("anuncios", 0));
    }

    /** Menu: insert opens the form, info shows the version, website and account open, subscription needs premium_option. */
    @Test
    public void menuItems() {
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        idle();
        Menu menu = new RoboMenu(activity);
        activity.onCreateOptionsMenu(menu);
        // Without premium_option the subscription item is hidden; each test starts with empty
        // preferences.
        assertFalse(menu.findItem(R.id.action_subscription).isVisible());

        activity.onOptionsItemSelected(menu.findItem(R.id.action_insert));
        assertEquals(DespesaActivity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
        // Opening the form also raises the anuncios counter, which is read back through
        // sessionManager.
        assertEquals(1, activity.sessionManager.getInt("anuncios", 0));

        activity.onOptionsItemSelected(menu.findItem(R.id.action_info));
        Dialog dialog = ShadowDialog.getLatestDialog();
        // The info dialog's message carries the version, and its positive button dismisses it.
        assertTrue(((TextView) dialog.findViewById(android.R.id.message)).getText().toString().contains("3.1.22"));
        ((AlertDialog) dialog).getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        idle();
        assertFalse(dialog.isShowing());

        activity.onOptionsItemSelected(menu.findItem(R.id.action_website));
        Intent site = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, site.getAction());
        assertEquals("https", site.getData().getScheme());

        activity.onOptionsItemSelected(menu.findItem(R.id.action_account));
        assertEquals(AccountActivity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());

        // commit writes synchronously, so onPrepareOptionsMenu already sees the flag and shows the
        // subscription item.
        activity.getSharedPreferences("preferences", Context.MODE_PRIVATE).edit().putBoolean("premium_option", true).commit();
        activity.onPrepareOptionsMenu(menu);
        assertTrue(menu.findItem(R.id.action_subscription).isVisible());
    }
}
