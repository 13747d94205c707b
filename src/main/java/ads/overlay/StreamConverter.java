/*
 * Async mapper that, for kind 0, decodes an InputStream synchronously and wraps the result as
 * already complete, letting IOException escape. Other kinds ignore the input and return the stored
 * value cast to PendingResult.
 */
package ads.overlay;

import java.io.IOException;
import java.io.InputStream;

public final class StreamConverter implements AsyncMapper {
  public final int kind;
  public final Object value;

  @Override
  public final PendingResult apply(Object input) throws IOException {
      switch(this.kind) {
      case 0: 
         return FutureValues.immediate(StreamDecoder.decode((InputStream) input));
      default: 
         return (PendingResult) this.value;
      }
   }

   public StreamConverter(Object value, int kind) {
      this.kind = kind;
      this.value = value;
   }
}
