package vendor.google.wireless_charger;

import com.google.crypto.tink.subtle.X25519;
import java.security.GeneralSecurityException;
import java.util.Arrays;
import javax.crypto.Mac;
import javax.crypto.spec.SecretKeySpec;

/**
 * Stand-in for the wireless charger HAL (vendor.google.wireless_charger.IWirelessCharger/default),
 * which the host lacks; the start or a test adds it to the host's service manager. The getters
 * answer what they are given (null: nothing known). As a Pixel dock it answers a key exchange with
 * its own X25519 key and a challenge with the first 8 bytes of HMAC-SHA256 under the shared
 * secret. It holds no WPC certificate unless given one, so WPC authentication fails.
 */
public final class WirelessChargerStandIn extends IWirelessCharger.Stub {
  public static final String NAME = "vendor.google.wireless_charger.IWirelessCharger/default";

  public AlignInfo alignInfo;
  public PowerInfo powerInfo;
  public DockInfo dockInfo;
  public PhoneInfo phoneInfo;
  public DockPresent dockPresent;
  public FanInfo fanInfo;
  public byte[] wpcCertificate;
  public WpcAuthChallengeResponse wpcChallengeResponse;
  public byte dockId = 1;
  /** The features last set, and in which mode. */
  public long featuresMode = -1;
  public long features;

  private final byte[] privateKey = X25519.generatePrivateKey();
  private byte[] sharedKey;

  @Override public AlignInfo getAlignInfo() { return alignInfo; }
  @Override public PowerInfo getPowerInformation() { return powerInfo; }
  @Override public DockInfo getDockInformation() { return dockInfo; }
  @Override public PhoneInfo getPhoneInformation() { return phoneInfo; }
  @Override public DockPresent isDockPresent() { return dockPresent; }
  @Override public FanInfo getFanInfo(byte fanId) { return fanInfo; }
  @Override public DockInfo getInformation() { return dockInfo; }

  @Override
  public byte[] getWpcAuthCertificate(byte slotNumber, char offset, char length) {
    return wpcCertificate;
  }

  @Override
  public WpcAuthChallengeResponse getWpcAuthChallengeResponse(byte slotNumber, byte[] nonce) {
    return wpcChallengeResponse;
  }

  @Override
  public KeyExchangeResponse keyExchange(byte[] publicKey) {
    try {
      sharedKey = X25519.computeSharedSecret(privateKey, publicKey);
      KeyExchangeResponse response = new KeyExchangeResponse();
      response.dockIdentifier = dockId;
      response.dockPublicKey = X25519.publicFromPrivate(privateKey);
      return response;
    } catch (GeneralSecurityException e) {
      throw new IllegalArgumentException(e);
    }
  }

  @Override
  public byte[] challenge(byte dockId, byte[] challenge) {
    if (sharedKey == null || dockId != this.dockId) {
      return null;
    }
    try {
      Mac mac = Mac.getInstance("HmacSHA256");
      mac.init(new SecretKeySpec(sharedKey, mac.getAlgorithm()));
      return Arrays.copyOf(mac.doFinal(challenge), 8);
    } catch (GeneralSecurityException e) {
      throw new IllegalStateException(e);
    }
  }

  @Override
  public void setFeatures(long chargerId, long features) {
    this.featuresMode = chargerId;
    this.features = features;
  }
}
