// Stands in for the ad SDK's trace span: a timed operation's kind, status and outcome.
package ads.overlay;

public final class TraceSpan {
  private final int kind;
  private String status = "";
  private boolean success;

  TraceSpan(int kind) {
    this.kind = kind;
  }

  /** Timing is not rebuilt. */
  public void begin() {}

  public void setStatus(String status) {
    this.status = status;
  }

  public void setSuccess(boolean success) {
    this.success = success;
  }

  public String build() {
    return kind + " " + status + " " + success;
  }
}
