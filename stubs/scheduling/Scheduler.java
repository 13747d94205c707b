// Stands in for the ad SDK's scheduler that LazyLoader keeps.
package scheduling;

public class Scheduler {}
