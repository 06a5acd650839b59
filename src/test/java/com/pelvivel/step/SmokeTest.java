/*
 * Checks that StringDecoder.decode hands a one-letter input back unchanged.
 */
package com.pelvivel.step;
import static org.junit.Assert.assertEquals;
import app.ads.StringDecoder;
import org.junit.Test;
public class SmokeTest {
  @Test public void decoderHandsBack() { assertEquals("x", StringDecoder.decode("x")); }
}
