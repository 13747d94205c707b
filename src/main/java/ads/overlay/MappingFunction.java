/*
 * Async mapper with two modes. Kind 0 casts the message to JSONObject for the JsonProcessor
 * target. Any other kind ignores the message and returns an already completed ResponseResult
 * holding the ResponseSource target's payload.
 */
package ads.overlay;

import org.json.JSONObject;

public final class MappingFunction implements AsyncMapper {
  public final int kind;
  public final Object target;


  @Override
  public final PendingResult apply(Object message) {
      switch(kind) {
      case 0: 
         return ((JsonProcessor) this.target).process((JSONObject) message);
      default: 
         return FutureValues.immediate(new ResponseResult(((ResponseSource) this.target).payload, 1));
      }
   }

   public MappingFunction(Object target, int kind) {
      this.kind = kind;
      this.target = target;
   }
}
