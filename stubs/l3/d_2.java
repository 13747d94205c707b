package l3;

import android.content.Context;

/**
 * Stands in for Google Mobile Ads' AdLoader (native ads) and its builder a_2: b sets the loaded
 * listener, c the AdListener, d the native ad options, a builds.
 */
public final class d_2 {
  private final a_2 builder;

  d_2(a_2 builder) {
    this.builder = builder;
  }

  public void a(e_2 request) {
    z3.b_2 ad = new z3.b_2(builder.adUnitId);
    request.answer(() -> builder.loaded.a(ad), () -> builder.listener.b(new j_2()));
  }

  public static final class a_2 {
    final String adUnitId;
    z3.b_2.c_2 loaded;
    c_2 listener;

    public a_2(Context context, String adUnitId) {
      this.adUnitId = adUnitId;
    }

    public a_2 b(z3.b_2.c_2 loaded) {
      this.loaded = loaded;
      return this;
    }

    public a_2 c(c_2 listener) {
      this.listener = listener;
      return this;
    }

    /**
     * Options are ignored here; the real builder applies them.
     */
    public a_2 d(z3.c_2 options) {
      return this;
    }

    public d_2 a() {
      return new d_2(this);
    }
  }
}
