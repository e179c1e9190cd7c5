/*
 * Drives the new-expense form. onCreate binds the views, seeds the due date with today, and hands
 * all input handling to listener objects that receive the activity itself and work through its
 * public fields. The date lives in three int fields that both onCreate and onDateSet write before
 * showDate redraws the date field, so the text always matches them. Listeners of one class are
 * told apart by the int passed with them: for ExpenseClickListener, 0 is the save button and 1 the
 * date field.
 */
package tk.fennetro.minhasdespesas.ui.expense;

import android.os.Bundle;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.RadioButton;

import androidx.appcompat.app.AppCompatActivity;

import java.text.NumberFormat;
import java.util.Calendar;

import datepicker.DateSetListener;
import app.ads.CurrencyTextWatcher;
import expense.ui.ExpenseCheckedListener;
import expense.ui.ExpenseClickListener;
import tk.fennetro.minhasdespesas.R;

/**
 * New expense form: description, value typed as cents, due date and repeat choice.
 */
public class DespesaActivity extends AppCompatActivity implements DateSetListener {
    /**
     * getCurrencyInstance follows the device's default locale, so the currency symbol and
     * separators depend on the phone's settings.
     */
    public final NumberFormat currencyFormat = NumberFormat.getCurrencyInstance();

    public EditText descriptionInput;
    public EditText valueInput;
    public EditText dateInput;
    public EditText installmentsInput;
    public CheckBox repeatCheckBox;
    public RadioButton permanentOption;
    public RadioButton installmentsOption;
    public View repeatOptionsLayout;
    public View installmentsLayout;

    /** Value set by CurrencyTextWatcher from the typed cents. */
    public double value = 0;

    // Due date; month is 1 to 12.
    public int day;
    public int month;
    public int year;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_despesa);

        descriptionInput = findViewById(R.id.et_despesa_descricao);
        valueInput = findViewById(R.id.et_despesa_valor);
        dateInput = findViewById(R.id.et_despesa_vencimento);
        installmentsInput = findViewById(R.id.et_despesa_parcelas);
        repeatCheckBox = findViewById(R.id.cb_despesa_repetir);
        permanentOption = findViewById(R.id.rb_despesa_permanente);
        installmentsOption = findViewById(R.id.rb_despesa_parcelas);
        repeatOptionsLayout = findViewById(R.id.layout_despesa_repetir);
        installmentsLayout = findViewById(R.id.layout_despesa_parcelas);

        // Calendar.MONTH is zero-based, so adding 1 gives the 1 to 12 range the field keeps; in
        // March, get returns 2 and month becomes 3.
        Calendar calendar = Calendar.getInstance();
        day = calendar.get(Calendar.DAY_OF_MONTH);
        month = calendar.get(Calendar.MONTH) + 1;
        year = calendar.get(Calendar.YEAR);
        // showDate runs after all three fields are set, so the date field shows today before the
        // picker is ever opened.
        showDate();

        valueInput.addTextChangedListener(new CurrencyTextWatcher(this, 1));
        dateInput.setOnClickListener(new ExpenseClickListener(this, 1));
        // The checkbox and the installments option share one listener class; 0 and 1 tell the two
        // roles apart.
        repeatCheckBox.setOnCheckedChangeListener(new ExpenseCheckedListener(this, 0));
        installmentsOption.setOnCheckedChangeListener(new ExpenseCheckedListener(this, 1));
        findViewById(R.id.btn_despesa_salvar).setOnClickListener(new ExpenseClickListener(this, 0));
    }

    /** Date chosen in the picker; the month comes zero-based. */
    @Override
    public void onDateSet(int year, int month, int day) {
        this.day = day;
        // This repeats the shift made in onCreate, so both paths keep month 1-based.
        this.month = month + 1;
        this.year = year;
        showDate();
    }

    private void showDate() {
        // Parts are joined without zero padding: day 5 and month 3 give "5/3/" followed by the
        // year.
        dateInput.setText(day + "/" + month + "/" + year);
    }
}
