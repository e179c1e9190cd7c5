/*
 * Shows a system date picker and passes the chosen date to a DateSetListener. newInstance keeps
 * the start date in the fragment arguments, which survive re-creation, while the listener is only
 * a plain field.
 */
package datepicker;

import android.app.DatePickerDialog;
import android.app.Dialog;
import android.os.Bundle;
import android.widget.DatePicker;

import androidx.fragment.app.DialogFragment;

/**
 * Date picker dialog that hands the chosen date (month zero-based) to a DateSetListener.
 */
public class DatePickerFragment extends DialogFragment implements DatePickerDialog.OnDateSetListener {
    public DateSetListener listener;

    public static DatePickerFragment newInstance(DateSetListener listener, int year, int month, int day) {
        DatePickerFragment fragment = new DatePickerFragment();
        Bundle args = new Bundle();
        args.putInt("year", year);
        args.putInt("month", month);
        args.putInt("day", day);
        fragment.setArguments(args);
        fragment.listener = listener;
        return fragment;
    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        Bundle args = requireArguments();
        // The month is passed as given, so it must be zero-based like Calendar.MONTH; for example,
        // 0 opens January.
        return new DatePickerDialog(requireContext(), this, args.getInt("year"), args.getInt("month"), args.getInt("day"));
    }

    @Override
    public void onDateSet(DatePicker view, int year, int month, int day) {
        // After a re-creation the listener is the host activity.
        DateSetListener target = listener != null ? listener : (DateSetListener) getActivity();
        // The cast throws if a re-created fragment sits in an activity that is not a
        // DateSetListener.
        target.onDateSet(year, month, day);
    }
}
