// Stands in for the ad SDK's result of a signal query load.
package loading;

public class LoadResult {}
