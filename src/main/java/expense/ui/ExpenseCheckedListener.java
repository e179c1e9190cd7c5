/*
 * Reacts to check changes on the expense screen, choosing its behaviour from the type given at
 * construction. Types 0 and 1 treat the target as the DespesaActivity and show or hide the repeat
 * options or the installments field, clearing input that no longer applies. Any other type treats
 * the target as a Chip and forwards the event to that chip's private listener, which it finds by
 * reflection.
 */
package expense.ui;

import android.view.KeyEvent;
import android.widget.CompoundButton;

import com.google.android.material.chip.Chip;

import tk.fennetro.minhasdespesas.ui.expense.DespesaActivity;

public final class ExpenseCheckedListener implements CompoundButton.OnCheckedChangeListener{
    /**
     * Selects the branch in onCheckedChanged. Types 0 and 1 need a DespesaActivity target and any
     * other type needs a Chip, or the cast throws ClassCastException.
     */
    public final int type;
    public final KeyEvent.Callback target;

    public ExpenseCheckedListener(KeyEvent.Callback callback, int type) {
        this.type = type;
        this.target = callback;
    }

    @Override
    public final void onCheckedChanged(CompoundButton compoundButton, boolean z) {
        int type = this.type;
        KeyEvent.Callback callback = this.target;
        switch (type) {
            case 0:
                DespesaActivity despesaActivity = (DespesaActivity) callback;
                // Reads the checkbox itself rather than z; 0 and 8 are View.VISIBLE and View.GONE.
                // Unchecking also empties the installments count and falls back to the permanent
                // option.
                if (despesaActivity.repeatCheckBox.isChecked()) {
                    despesaActivity.repeatOptionsLayout.setVisibility(0);
                    return;
                } else {
                    despesaActivity.repeatOptionsLayout.setVisibility(8);
                    despesaActivity.installmentsInput.setText("");
                    despesaActivity.permanentOption.setChecked(true);
                    return;
                }

            case 1:
                DespesaActivity activity = (DespesaActivity) callback;
                // Checking installments shows the count field and focuses it; unchecking hides the
                // field and empties it.
                if (activity.installmentsOption.isChecked()) {
                    activity.installmentsLayout.setVisibility(0);
                    activity.installmentsInput.requestFocus();
                    return;
                }
                activity.installmentsLayout.setVisibility(8);
                activity.installmentsInput.setText("");
                return;

            default:
                // If the reflective lookup yields null, the event is dropped without error.
                CompoundButton.OnCheckedChangeListener chipListener = internalListener((Chip) callback);
                if (chipListener != null) {
                    chipListener.onCheckedChanged(compoundButton, z);
                    return;
                }
                return;

        }
    }

    /** The Chip's own internal listener, which the library keeps private. */
    private static CompoundButton.OnCheckedChangeListener internalListener(Chip chip) {
        // The field is looked up again on every call; a missing field or denied access gives null
        // rather than an exception.
        try {
            java.lang.reflect.Field field = Chip.class.getDeclaredField("onCheckedChangeListenerInternal");
            field.setAccessible(true);
            return (CompoundButton.OnCheckedChangeListener) field.get(chip);
        } catch (ReflectiveOperationException e) {
            return null;
        }
    }
}
