// Stands in for the ad SDK's load error.
package errors;

public class LoadError {
  public final String message;

  public LoadError(String message) {
    this.message = message;
  }
}
