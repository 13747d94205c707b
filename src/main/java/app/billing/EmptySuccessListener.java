package app.billing;

public final class EmptySuccessListener implements q2.p_2.b_2 {
    @Override
    public final void a(Object o) {
        String str1 = (String) o;
    }
}
