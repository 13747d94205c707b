// Stands in for the crash-report SDK's data encoder: a(Object, Writer) writes an object as JSON.
package e8;

import java.io.IOException;
import java.io.Writer;

public interface d_2 {
    void a(Object obj, Writer writer) throws IOException;
}
