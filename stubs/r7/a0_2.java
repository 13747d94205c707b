// Stands in for the crash-report SDK's report type; its nested e_2.d_2 is an event of a session.
package r7;

public final class a0_2 {
    public static final class e_2 {
        public static final class d_2 {
            public final long timestamp;
            public final String type;

            public d_2(long timestamp, String type) {
                this.timestamp = timestamp;
                this.type = type;
            }
        }
    }
}
