package app.network.util.check

/**
 * Tells whether a text is an IP address literal, so that it can be used without a DNS lookup.
 */
object IpValidator {

    /**
     * Four decimal parts of 0 to 255, such as 10.0.0.1.
     */
    @JvmStatic
    fun isIpv4(ip: String?): Boolean {
        val parts = ip?.split('.') ?: return false
        return parts.size == 4 && parts.all { part ->
            part.length in 1..3 && part.all { it in '0'..'9' } && part.toInt() <= 255
        }
    }

    /**
     * Eight hexadecimal groups, with one "::" standing for a run of zero groups, and an IPv4 tail
     * allowed in place of the last two, such as fe80::1 or ::ffff:10.0.0.1.
     */
    @JvmStatic
    fun isIpv6(ip: String?): Boolean {
        if (ip == null || ip.isEmpty() || ip.count { it == ':' } < 2) {
            return false
        }
        val halves = ip.split("::")
        if (halves.size > 2) {
            return false
        }
        val groups = halves.flatMap { half -> if (half.isEmpty()) emptyList() else half.split(':') }
        var count = 0
        groups.forEachIndexed { index, group ->
            count += if (index == groups.size - 1 && isIpv4(group)) {
                2
            } else if (group.length in 1..4 && group.all { it in '0'..'9' || it in 'a'..'f' || it in 'A'..'F' }) {
                1
            } else {
                return false
            }
        }
        return if (halves.size == 2) count < 8 else count == 8
    }
}
