// Stands in for the ad SDK's trace reporter: it keeps the traces reported to it.
package ads.overlay;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public final class TraceReporter {
  public final List<String> reports = Collections.synchronizedList(new ArrayList<>());

  public void report(String trace) {
    reports.add(trace);
  }
}
