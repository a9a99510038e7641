package app.network.ip

import app.network.util.check.IpValidator
import java.net.InetAddress
import java.net.UnknownHostException

/**
 * Converts between IP address texts and InetAddress.
 */
object IpAddressHelper {

    /**
     * The text of an address, or an empty string when there is none.
     */
    @JvmStatic
    fun ipOf(address: InetAddress?): String = address?.hostAddress ?: ""

    /**
     * The addresses of the IP texts, in their order; a text that is no IP address is skipped, so
     * no name is looked up.
     */
    @JvmStatic
    fun toInetAddressList(ipList: List<String>): ArrayList<InetAddress> {
        val addresses = ArrayList<InetAddress>()
        for (ip in ipList) {
            if (IpValidator.isIpv4(ip) || IpValidator.isIpv6(ip)) {
                try {
                    addresses.add(InetAddress.getByName(ip))
                } catch (e: UnknownHostException) {
                    // a literal address is never looked up, so this does not happen
                }
            }
        }
        return addresses
    }
}
