/*
 * Moves the stored send time of a mobile's SMS code back by millis while holding the store's lock.
 * A mobile with no stored code throws a NullPointerException.
 */
package server;

/** Moves the time an SMS code was sent back, as if that much time had passed since. */
public final class SmsClock {
    private SmsClock() {
    }

    public static void age(StandInServer server, String mobile, long millis) {
        synchronized (server.store) {
            server.store.sms.get(mobile).at -= millis;
        }
    }
}
