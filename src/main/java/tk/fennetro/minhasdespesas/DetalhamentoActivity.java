package tk.fennetro.minhasdespesas;

import app.ads.DetailClickListener;

import app.backup.DatabaseHelper;

import app.model.Installment;

import com.google.android.gms.ads.AdRequest;

import android.content.ContentValues;
import android.content.Intent;
import android.content.SharedPreferences;
import android.database.sqlite.SQLiteDatabase;
import android.os.Bundle;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;

import com.google.android.gms.ads.AdView;

import androidx.appcompat.app.AppCompatActivity;

import java.text.NumberFormat;

import y2.AdRequestBuilder;

/**
 * Detailing view, where the installment details are showed. From here it's possible to go to
 * another view to edit the installment, or to delete it.
 */
public class DetalhamentoActivity extends AppCompatActivity {
    /**
     * situacao values above this select the first status icon.
     */
    public static final int DEFAULT_STATUS = 0;

    public DatabaseHelper dbHelper;
    public Installment parcela;

    // AdView object to load ads in the view.
    public AdView adView;

    /**
     * Deletes this and the following installments of the expense, and the expense itself.
     *
     * @param v View instance of the pushed icon.
     */
    public void onClickProximas(View v) {
        String[] despesaArgs = new String[1];
        String[] parcelaArgs = new String[2];
        SQLiteDatabase writableDatabase = dbHelper.getWritableDatabase();
        parcelaArgs[0] = String.valueOf(parcela.idDespesa);
        parcelaArgs[1] = String.valueOf(parcela.vencimento);
        // Rows are deleted outright; installments of the same expense due before this one stay.
        writableDatabase.delete("parcela", "id_despesa = ? AND vencimento >= ?", parcelaArgs);
        despesaArgs[0] = String.valueOf(parcela.idDespesa);
        // The expense row is deleted too; the earlier installments keep their id_despesa.
        writableDatabase.delete("despesa", "_id = ?", despesaArgs);
        // Closes the database that was just opened; dbHelper itself is closed in onDestroy.
        writableDatabase.close();
        finish();
    }

    /**
     * Marks the expense and all of its installments for deletion.
     */
    public void onClickTodas(View v) {
        String[] parcelaArgs = new String[1];
        String[] despesaArgs = new String[1];
        SQLiteDatabase writableDatabase = dbHelper.getWritableDatabase();
        ContentValues despesaValues = new ContentValues();
        // Nothing is deleted here: the rows stay and only need_update is set to "excluir".
        despesaValues.put("need_update", "excluir");
        despesaArgs[0] = String.valueOf(parcela.idDespesa);
        writableDatabase.update("despesa", despesaValues, "_id = ?", despesaArgs);
        ContentValues parcelaValues = new ContentValues();
        // 1 is above DEFAULT_STATUS, so these installments would show the first status icon.
        parcelaValues.put("situacao", 1);
        parcelaValues.put("need_update", "excluir");
        parcelaArgs[0] = String.valueOf(parcela.idDespesa);
        writableDatabase.update("parcela", parcelaValues, "id_despesa = ?", parcelaArgs);
        writableDatabase.close();
        finish();
    }

    /**
     * Activity starter, where the views are linked and show values are send in an intent bundle.
     */
    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(2131558430);

        SharedPreferences sharedPreferences =
                getSharedPreferences("preferences", MODE_PRIVATE);
        adView = findViewById(2131361869);
        // A missing preference counts as false, so ads load unless premium_user is stored as true.
        boolean premium = sharedPreferences.getBoolean("premium_user", false);
        if (!premium) {
            AdRequestBuilder builder = new AdRequestBuilder(7);
            AdRequest adRequest = new AdRequest(builder);
            adView.loadAd(adRequest);
            adView.setVisibility(View.VISIBLE);
        }

        // Initiate database helper instance
        dbHelper = new DatabaseHelper(this);

        // Recover bundled data.
        try {
            Intent intent = getIntent();
            // Null when the extra is absent; the null check further down covers that case.
            parcela = intent.getParcelableExtra("parcela");
        } catch (Exception ex) {
            // finish() does not stop this method; the lines below still run.
            finish();
        }

        // Get layout's views.
        TextView descricaoView = findViewById(R.id.tv_detalhamento_descricao);
        TextView valorView = findViewById(R.id.tv_detalhamento_valor);
        TextView vencimentoView = findViewById(R.id.tv_detalhamento_vencimento);
        AppCompatImageView icStatus = findViewById(R.id.ic_detalhamento_status);


        // Set values in the layout's objects.
        if (parcela != null) {
            descricaoView.setText(parcela.descricao);
            // Uses the currency format of the default locale.
            valorView.setText(NumberFormat.getCurrencyInstance().format(parcela.valor));
            // Not zero padded: day 5 of month 3 shows as "5/3/" followed by the year.
            String vencimento = parcela.dia + "/" + parcela.mes + "/" + parcela.ano;
            vencimentoView.setText(vencimento);
            icStatus.setImageResource(parcela.situacao > DEFAULT_STATUS ? 2131230992 : 2131230993);
            icStatus.setOnClickListener(new DetailClickListener(this, 0));
        }

        findViewById(R.id.btn_detalhamento_voltar).setOnClickListener(new DetailClickListener(this, 1));
    }

    public void onClickEsta(View view) {
        dbHelper.excluirParcela(parcela);
        finish();
    }

    /**
     * Inflate an edit button, which will be used to go to editing activity.
     */
    @Override
    public final boolean onCreateOptionsMenu(Menu menu) {
        // Inflate the menu; this adds items to the action bar if it is present.
        getMenuInflater().inflate(2131689473, menu);
        // Returning true makes the inflated menu show.
        return true;
    }

    @Override
    public final void onDestroy() {
        // adView is null only if onCreate did not reach its assignment.
        if (adView != null) {
            adView.destroy();
        }

        if (dbHelper != null) {
            dbHelper.close();
        }
        // super runs last, after the ad view and the helper are released.
        super.onDestroy();
    }

    /**
     * Detect when edit button is clicked, which will open 'ParcelaActivity' and send installment
     * details in a Bundle.
     */
    @Override
    public final boolean onOptionsItemSelected(MenuItem item) {
        // Handle item selection
        if (item.getItemId() == R.id.mi_editarDetalhamento) {
            Intent intent = new Intent(getApplicationContext(), ParcelaActivity.class);
            Bundle bundle = new Bundle();
            // Sends the same installment on to the editor; finish() then removes this screen from
            // the back stack.
            bundle.putParcelable("parcela", parcela);
            intent.putExtras(bundle);
            startActivity(intent);
            finish();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    public final void onPause() {
        // The ad is paused before the activity itself pauses.
        if (adView != null) {
            adView.pause();
        }
        super.onPause();
    }

    /**
     * Called when returning to the activity.
     */
    @Override
    public final void onResume() {
        super.onResume();
        if (adView != null) {
            // Resumed only after the activity itself has resumed.
            adView.resume();
        }
    }
}
