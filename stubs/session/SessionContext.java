// Stands in for the ad SDK's session context, handed to AdComponent's session calls.
package session;

public class SessionContext {}
