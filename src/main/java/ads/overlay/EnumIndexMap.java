/*
 * Holds two int tables sized by the length of IntEnums.values(6). firstIndexMap maps slots 1 and 2
 * to themselves, secondIndexMap maps slots 1 through 4 to themselves, and every other slot keeps
 * the default 0.
 */
package ads.overlay;

// lookup tables for switches over a six-valued enum
public final class EnumIndexMap {
   public static final int[] firstIndexMap = new int[enums.IntEnums.values(6).length];
   public static final int[] secondIndexMap;

   static {
      try {
         firstIndexMap[1] = 1;
      } catch (NoSuchFieldError ignored) {
      }

      try {
         firstIndexMap[2] = 2;
      } catch (NoSuchFieldError ignored) {
      }

      // Indexing up to 4 needs at least five values; otherwise an ArrayIndexOutOfBoundsException,
      // which these catches do not cover, aborts class initialization.
      secondIndexMap = new int[enums.IntEnums.values(6).length];

      try {
         secondIndexMap[1] = 1;
      } catch (NoSuchFieldError ignored) {
      }

      try {
         secondIndexMap[2] = 2;
      } catch (NoSuchFieldError ignored) {
      }

      try {
         secondIndexMap[3] = 3;
      } catch (NoSuchFieldError ignored) {
      }

      try {
         secondIndexMap[4] = 4;
      } catch (NoSuchFieldError ignored) {
      }

   }
}
