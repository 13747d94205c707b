package x4;

// Stands in for Play Billing's precondition helper: x() rejects a missing value with its message.
public final class c_2 {
    public static void x(Object value, String message) {
        if (value == null) {
            throw new NullPointerException(message);
        }
    }
}
