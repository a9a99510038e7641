/*
 * Same single read-only AddressBean wrapper as AddressHolder, declared separately.
 */
package tags.address

import com.lorvodex.tags.library.entity.AddressBean

class AddressHolderAlt(val addressBean: AddressBean)
