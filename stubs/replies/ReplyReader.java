package replies;

import android.os.Parcel;

import dynamic.ObjectWrapper;

/** Stand-in for the Google Maps client's reply readers. */
public final class ReplyReader {
    private ReplyReader() {
    }

    /** Reads a wrapped object and recycles the reply. */
    public static ObjectWrapper readWrapper(Parcel reply) {
        ObjectWrapper wrapper = ObjectWrapper.Stub.asInterface(reply.readStrongBinder());
        reply.recycle();
        return wrapper;
    }
}
