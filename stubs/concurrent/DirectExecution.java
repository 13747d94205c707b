// Stands in for the ad SDK's direct executor: it runs a task on the calling thread.
package concurrent;

import java.util.concurrent.Executor;

public final class DirectExecution {
  public static final Executor executor = Runnable::run;
}
