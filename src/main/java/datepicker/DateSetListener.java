package datepicker;

/**
 * Receives the date chosen in the date picker dialog; the month is zero-based.
 */
public interface DateSetListener {
    void onDateSet(int year, int month, int day);
}
