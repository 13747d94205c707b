// Stands in for the ad SDK's generated dependency-graph types (its factories and what they build):
// each holds the inputs it was built from, in order.
package ads.overlay;

import java.util.Arrays;
import java.util.List;

public class GraphNode implements ObjectProvider {
  public final List<Object> in;

  public GraphNode(Object... in) {
    this.in = Arrays.asList(in);
  }

  /** As a factory, each call builds a new product from the same inputs. */
  @Override
  public Object get() {
    return new GraphNode(in.toArray());
  }
}
