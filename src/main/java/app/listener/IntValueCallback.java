/*
 * Callback that hands a single int value to its receiver.
 */
package app.listener;

public interface IntValueCallback {
    void onValue(int value);
}
