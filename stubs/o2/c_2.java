package o2;

// Stands in for Play Billing's connection listener: a() hears the setup result, b() a lost connection.
public interface c_2 {
    void a(e_2 billingResult);

    void b();
}
