/*
 * Reformats a money field as the user types, on the installment screen (mode 0) or the expense
 * screen (any other mode). On each change it strips non-digits, reads them as cents and stores the
 * amount on the activity. It then writes the formatted text back with the cursor at the end. The
 * updating flag makes the watcher skip the change that its own setText causes. Only onTextChanged
 * does any work.
 */
package app.ads;

import android.text.Editable;
import android.text.TextWatcher;

import tk.fennetro.minhasdespesas.ParcelaActivity;
import tk.fennetro.minhasdespesas.ui.expense.DespesaActivity;

public final class CurrencyTextWatcher implements TextWatcher {
    /**
     * True between this watcher's own setText and the callback that it triggers; that next
     * callback clears it and returns without reformatting.
     */
    public boolean updating;
    public final int mode;
    public final androidx.appcompat.app.AppCompatActivity activity;

    public CurrencyTextWatcher(androidx.appcompat.app.AppCompatActivity activity, int mode) {
        this.mode = mode;
        this.activity = activity;
    }

    private final void reserveEditable(Editable editable) {
    }

    private final void skipEditable(Editable editable) {
    }

    private final void onBeforeStub(int before, int count, int after, CharSequence s) {
    }

    private final void onChangedStub(int arg0, int arg1, int arg2, CharSequence arg3) {
    }

    @Override
    public final void afterTextChanged(Editable editable) {
        switch (this.mode) {
            case 0:
            default:
        }
    }

    @Override
    public final void beforeTextChanged(CharSequence charSequence, int i, int i2, int i3) {
        switch (this.mode) {
            case 0:
            default:
        }
    }

    @Override
    public final void onTextChanged(CharSequence charSequence, int i, int i2, int i3) {
        switch (this.mode) {
            case 0: {
                ParcelaActivity parcelaActivity = (ParcelaActivity) this.activity;
                // Everything but digits is removed, including separators and currency signs, so
                // "12.34" becomes "1234".
                String digits = charSequence.toString().replaceAll("[^0-9]*", "");
                if (this.updating) {
                    this.updating = false;
                } else {
                    String formatted;
                    try {
                        // The digits are cents: "1234" gives 12.34, which is also stored as the
                        // activity's valor. An empty digit string makes parseDouble throw, and the
                        // catch returns without touching the text or the flag.
                        double value = parcelaActivity.valor = Double.parseDouble(digits) / 100.0d;
                        formatted = parcelaActivity.currencyFormat.format(value);
                    } catch (Exception e) {
                        return;
                    }
                    // setText below calls this watcher again; the flag skips that pass.
                    this.updating = true;
                    parcelaActivity.valorEdit.setText(formatted);
                    // Putting the cursor at the end means each new digit is appended on the right
                    // and shifts the amount up one place.
                    parcelaActivity.valorEdit.setSelection(formatted.length());
                }
                return;
            }
            default: {
                // Same steps as mode 0, but using the expense screen's value and valueInput.
                DespesaActivity despesaActivity = (DespesaActivity) this.activity;
                String digits = charSequence.toString().replaceAll("[^0-9]*", "");
                if (this.updating) {
                    this.updating = false;
                } else {
                    String formatted;
                    try {
                        double value = despesaActivity.value = Double.parseDouble(digits) / 100.0d;
                        formatted = despesaActivity.currencyFormat.format(value);
                    } catch (Exception e) {
                        return;
                    }
                    this.updating = true;
                    despesaActivity.valueInput.setText(formatted);
                    despesaActivity.valueInput.setSelection(formatted.length());
                }
                return;
            }
        }
    }
}
