/*
 * Holds only a shared singleton instance, with no state or behaviour.
 */
package storage.events;

public final class EventCallback {

    public static final EventCallback instance = new EventCallback();
}
