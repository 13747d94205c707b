// Stands in for the crash-report SDK's settings controller: b().a().o is the cap on a session's event files.
package w7;

public final class b_2 implements c_2 {
    private final Settings settings;

    public b_2(int maxEvents) {
        this.settings = new Settings(new SessionSettings(maxEvents));
    }

    public Settings b() {
        return settings;
    }

    public static final class Settings {
        private final SessionSettings session;

        Settings(SessionSettings session) {
            this.session = session;
        }

        public SessionSettings a() {
            return session;
        }
    }

    public static final class SessionSettings {
        public final int o;

        SessionSettings(int o) {
            this.o = o;
        }
    }
}
