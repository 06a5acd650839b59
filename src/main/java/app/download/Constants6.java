package app.download;

import app.ads.StringDecoder;

/** @noinspection ALL*/
public interface Constants6 {
   public static class Modes {
      public static final int MODE_0 = 0;
      public static final int MODE_1 = 1;
      public static final int MODE_2 = 2;
      public static final int MODE_3 = 3;
      public static final int MODE_4 = 4;

      public static boolean isValidMode(int mode) {
         return MODE_0 == mode || MODE_1 == mode || MODE_2 == mode || MODE_3 == mode || MODE_4 == mode;
      }
   }

   public static class Labels {
      public static final String LABEL_A = StringDecoder.decode("");
      public static final String LABEL_B = StringDecoder.decode("");
      public static final String LABEL_C = StringDecoder.decode("");
      public static final String LABEL_D = StringDecoder.decode("");
      public static final String LABEL_E = StringDecoder.decode("");
      public static final String LABEL_F = StringDecoder.decode("");
      public static final String LABEL_G = StringDecoder.decode("");
      public static final String LABEL_H = StringDecoder.decode("");
      public static final String LABEL_I = StringDecoder.decode("");
      public static final String LABEL_J = StringDecoder.decode("");
      public static final String LABEL_K = StringDecoder.decode("");
      public static final String LABEL_L = StringDecoder.decode("");
      public static final String LABEL_M = StringDecoder.decode("");
      public static final String LABEL_N = StringDecoder.decode("");
      public static final String LABEL_O = StringDecoder.decode("");
      public static final String LABEL_P = StringDecoder.decode("");
      public static final String LABEL_Q = StringDecoder.decode("");
   }
}
