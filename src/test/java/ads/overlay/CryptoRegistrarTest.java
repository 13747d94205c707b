/*
 * Checks the order in which CryptoRegistrar registers key managers and serialization entries, both
 * normally and with ComplianceMode.restricted set. The shared registries are cleared before each
 * run so that only that run's entries are counted.
 */
package ads.overlay;

import static org.junit.Assert.assertEquals;

import java.security.GeneralSecurityException;

import javax.crypto.Cipher;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class CryptoRegistrarTest {
  @Test
  public void registersTheWrapperFirstAndOnlyTwoModesWhenRestricted() throws Exception {
    // Whether the runtime offers AES-GCM-SIV decides whether OptionalMode0 and four more
    // serialization entries are expected, giving 24 entries instead of 20.
    boolean siv;
    try {
      Cipher.getInstance("AES/GCM-SIV/NoPadding");
      siv = true;
    } catch (GeneralSecurityException e) {
      siv = false;
    }
    CryptoRegistrar.registerConfigs(); // loading the class has registered once already
    KeyManagerRegistry.registered.clear();
    SerializationRegistry.INSTANCE.entries.clear();
    CryptoRegistrar.registerConfigs();
    assertEquals("[AeadWrapper, Hmac, CtrHmac, Gcm, DualMode0, " + (siv ? "OptionalMode0, " : "")
        + "DualMode1, Envelope, OptionalMode1, Extended]", KeyManagerRegistry.registered.toString());
    assertEquals(siv ? 24 : 20, SerializationRegistry.INSTANCE.entries.size());
    assertEquals("[CtrHmac parameters, CtrHmac parameters parser, CtrHmac key, CtrHmac key parser]",
        SerializationRegistry.INSTANCE.entries.subList(0, 4).toString());

    KeyManagerRegistry.registered.clear();
    SerializationRegistry.INSTANCE.entries.clear();
    ComplianceMode.restricted = true;
    try {
      CryptoRegistrar.registerConfigs();
    } finally {
      // Reset in finally so that a failed call does not leave the static flag on for other tests.
      ComplianceMode.restricted = false;
    }
    // In restricted mode only the first four managers register, and the entries stop at 8, with
    // the Gcm key parser last at index 7.
    assertEquals("[AeadWrapper, Hmac, CtrHmac, Gcm]", KeyManagerRegistry.registered.toString());
    assertEquals("Gcm key parser", SerializationRegistry.INSTANCE.entries.get(7).toString());
    assertEquals(8, SerializationRegistry.INSTANCE.entries.size());
  }
}
