/*
 * Response model whose nullable license field carries the fetched license.
 */
package capa.license

import com.lorvodex.net.gen.model.JarvisCapaLicense

class CapaLicenseResponse {
 var license: JarvisCapaLicense? = null
}
