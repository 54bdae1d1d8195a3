/*
 * Single callback with no arguments and no result, run through onSignal.
 */
package signal;

public interface SignalListener {
    void onSignal();
}
