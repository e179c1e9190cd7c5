/*
 * Edit screen for an installment received as a parcelable extra. It copies the description, amount
 * and due date into editable fields. It loads a banner ad unless the premium preference is set,
 * and forwards pause, resume and destroy to the banner. The due date lives in dia, mes and ano,
 * which onDateSet replaces with the picker's choice and then redisplays.
 */
package tk.fennetro.minhasdespesas;

import app.ads.CurrencyTextWatcher;
import app.ads.ParcelaClickListener;

import app.model.Installment;

import com.google.android.gms.ads.AdRequest;

import datepicker.DateSetListener;

import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.view.View;
import android.widget.EditText;

import com.google.android.gms.ads.AdView;

import androidx.appcompat.app.AppCompatActivity;

import java.text.NumberFormat;

import y2.AdRequestBuilder;

/**
 * Installment editing view, with fields for title, amount and due date.
 */
public class ParcelaActivity extends AppCompatActivity implements DateSetListener {
    /**
     * Uses the default locale, so a valor of 12.5 shows as "$12.50" under a US locale.
     */
    public final NumberFormat currencyFormat = NumberFormat.getCurrencyInstance();

    public AdView adView;
    public EditText descricaoEdit;
    public EditText valorEdit;
    public EditText vencimentoEdit;

    public Installment parcela;

    public double valor = 0;

    // Due date parts shown in the due date field.
    public int dia;
    public int mes;
    public int ano;

    /**
     * Activity starter.
     */
    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(2131558433);

        SharedPreferences sharedPreferences =
                getSharedPreferences("preferences", MODE_PRIVATE);
        adView = findViewById(2131361869);
        boolean premium = sharedPreferences.getBoolean("premium_user", false);
        // A missing preference reads as false, so ads load unless the premium flag was stored as
        // true.
        if (!premium) {
            AdRequestBuilder builder = new AdRequestBuilder(7);
            AdRequest adRequest = new AdRequest(builder);
            adView.loadAd(adRequest);
            adView.setVisibility(View.VISIBLE);
        }

        // Recover installment data sent by 'DetalhamentoActivity'.
        try {
            Intent intent = getIntent();
            parcela = intent.getParcelableExtra("parcela");
        } catch (Exception ex) {
            finish();
        }

        // Link the layout's views with variables.
        descricaoEdit = findViewById(R.id.edittext_parcela_descricao);
        valorEdit = findViewById(R.id.edittext_parcela_valor);
        vencimentoEdit = findViewById(R.id.edittext_parcela_vencimento);
        // Working copies: onDateSet changes these fields, not parcela.
        dia = parcela.dia;
        mes = parcela.mes;
        ano = parcela.ano;
        valor = parcela.valor;


        // Set the layout's views values with the provided data.
        descricaoEdit.setText(parcela.descricao);
        // The watcher is attached before setText, so the initial formatted amount also passes
        // through it.
        valorEdit.addTextChangedListener(new CurrencyTextWatcher(this, 0));
        valorEdit.setText(currencyFormat.format(valor));
        // No zero padding is added: day 5 and month 3 show as "5/3/" followed by the year.
        vencimentoEdit.setText(new StringBuilder().append(dia).append("/").append(mes).append("/").append(ano));
        vencimentoEdit.setOnClickListener(new ParcelaClickListener(this, 0));
        findViewById(R.id.btn_cancel_parcela).setOnClickListener(new ParcelaClickListener(this, 1));
    }

    @Override
    public final void onDestroy() {
        // Null-checked because findViewById returns null when the layout has no view with that id.
        if (adView != null) {
            adView.destroy();
        }
        super.onDestroy();
    }

    @Override
    public final void onPause() {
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
            adView.resume();
        }
    }

    /**
     * Called with the date chosen in the date picker; the month is zero-based.
     */
    @Override
    public final void onDateSet(int year, int monthOfYear, int dayOfMonth) {
        dia = dayOfMonth;
        // The picker's month is zero-based, so monthOfYear 11 becomes mes 12.
        mes = (monthOfYear + 1);
        ano = year;
        // Uses the same day/month/year format as onCreate.
        vencimentoEdit.setText(new StringBuilder().append(dia).append("/").append(mes).append("/").append(ano));
    }
}
