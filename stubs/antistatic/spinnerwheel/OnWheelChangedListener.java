/*
 * Stand-in for antistatic spinnerwheel's OnWheelChangedListener, which no registry serves.
 */
package antistatic.spinnerwheel;

public interface OnWheelChangedListener {
    /** Called when the wheel's current item changes from oldValue to newValue. */
    void onChanged(AbstractWheel wheel, int oldValue, int newValue);
}
