package app.billing;

public final class EmptyErrorListener implements q2.p_2.a_2 {
    @Override
    public final void a(q2.t_2 error) {

    }
}
