// Stands in for the ad SDK's pausable view.
package runtime;

public interface Pausable {
  void pause();

  void resume();
}
