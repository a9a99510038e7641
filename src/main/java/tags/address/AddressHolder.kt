/*
 * Holds one AddressBean in a read-only property named addressBean.
 */
package tags.address

import com.lorvodex.tags.library.entity.AddressBean

class AddressHolder(val addressBean: AddressBean)
