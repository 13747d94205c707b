// Stands in for the ad SDK's detailed ad error.
package client;

public class ErrorDetails {}
