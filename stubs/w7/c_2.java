// Stands in for the crash-report SDK's settings provider (w7.b_2 is its implementation).
package w7;

public interface c_2 {
}
