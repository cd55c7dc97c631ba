package widget;

/** Picks one value of a list; its listener gets the chosen position. */
public final class ValuePicker {

    public interface OnValueSelectedListener {
        void onValueSelected(int position);
    }
}
