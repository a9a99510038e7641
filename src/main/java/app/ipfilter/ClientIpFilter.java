/*
 * Builds a value holding a client IP, the addresses valid for one address family, and a TTL. The
 * public constructor throws IllegalArgumentException for an empty client IP, an empty list, a list
 * with no valid address, or a negative TTL. Otherwise it keeps the valid addresses, cut to the
 * first five.
 */
package app.ipfilter;

import android.text.TextUtils;

import app.network.util.check.IpValidator;
import app.network.util.check.TextUtils2;
import app.network.dns.AlbumEntranceController;

public final class ClientIpFilter {
  /**
   * Built through the private constructor, so none of the public constructor's checks apply to it.
   */
  public static final ClientIpFilter EMPTY = new ClientIpFilter("0", AlbumEntranceController.ThreadDump, 0);

  public final String clientIp;
  public final String[] ips;
  public final int ttl;

  // Invalid entries are overwritten with "0" in place, then the remaining ones are copied out in order.
  private static String[] filterIps(int type, String[] ips) {
    // Starts at the full length and drops one for each rejected entry; type 2 checks for IPv6, and
    // any other type checks for IPv4.
    int validCount = ips.length;
    for (int index = 0; index < ips.length; index++) {
      String ip = ips[index];
      if (2 == type) {
        if (!IpValidator.isIpv6(ip)) {
          validCount--;
          ips[index] = "0";
        }
      } else if (!IpValidator.isIpv4(ip)) {
        validCount--;
        ips[index] = "0";
      }
    }
    // When nothing was rejected, the caller's own array is returned, not a copy.
    if (validCount == ips.length) {
      return ips;
    }
    if (validCount <= 0) {
      return AlbumEntranceController.ThreadDump;
    }
    String[] validIps = new String[validCount];
    int target = validCount - 1;
    // Walks backwards and fills validIps from its end, which keeps the order. For example, {x, A,
    // y, B} with A and B valid becomes {"0", A, "0", B}, then B goes to slot 1 and A to slot 0.
    for (int source = ips.length - 1; source >= 0 && target >= 0; source--) {
      String ip = ips[source];
      if (!"0".equals(ip)) {
        validIps[target] = ip;
        target--;
      }
    }
    return validIps;
  }

  private ClientIpFilter(String clientIp, String[] ips, int ttl) {
    this.clientIp = clientIp;
    this.ips = ips;
    this.ttl = ttl;
  }

  public static boolean isNegativeTtl(int ttl) {
    return ttl < 0;
  }
  public ClientIpFilter(int type, String clientIp, String[] ips, int ttl) {
    if (2 != type) {
      type = 1;
    }
    if (TextUtils.isEmpty(clientIp)) {
      throw new IllegalArgumentException("clientIp".concat(" can not be empty"));
    } else if (TextUtils2.isEmpty(ips)) {
      throw new IllegalArgumentException("ips".concat(" can not be empty"));
    } else {
      String[] filteredIps = filterIps(type, ips);
      if (TextUtils2.isEmpty(filteredIps)) {
        throw new IllegalArgumentException("ips".concat(" can not be empty"));
      } else if (isNegativeTtl(ttl)) {
        throw new IllegalArgumentException("ttl".concat(" is invalid"));
      } else {
        this.clientIp = clientIp;
        // At most five addresses are kept.
        if (5 < filteredIps.length) {
          String[] truncatedIps = new String[5];
          System.arraycopy(filteredIps, 0, truncatedIps, 0, 5);
          filteredIps = truncatedIps;
        }
        this.ips = filteredIps;
        this.ttl = ttl;
      }
    }
  }

}
