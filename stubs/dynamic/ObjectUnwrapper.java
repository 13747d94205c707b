package dynamic;

/** Stand-in for Google Play services' unwrapping of an object wrapper (local wrappers only). */
public final class ObjectUnwrapper {
    private ObjectUnwrapper() {
    }

    public static Object unwrap(ObjectWrapper wrapper) {
        return wrapper == null ? null : ((ObjectWrapper.Stub) wrapper).object;
    }
}
