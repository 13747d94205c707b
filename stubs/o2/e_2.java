package o2;

// Stands in for Play Billing's billing result (the code also names it o2.BillingResult): a response code and a debug message.
public final class e_2 {
    public int a;        // response code: 0 OK
    public String b = ""; // debug message

    static e_2 of(int code, String message) {
        e_2 result = new e_2();
        result.a = code;
        result.b = message;
        return result;
    }
}
