/*
 * A pending request for a client certificate for getHost and getPort. The handler answers with
 * proceed, passing a private key and a certificate chain, or with ignore or cancel.
 */
package web.view.api;

import java.security.Principal;
import java.security.PrivateKey;
import java.security.cert.X509Certificate;

public abstract class ClientCertRequest {
    public abstract void ignore();

    public abstract void proceed(PrivateKey privateKey, X509Certificate[] x509CertificateArr);

    public abstract String[] getKeyTypes();

    public abstract String getHost();

    public abstract int getPort();

    public abstract Principal[] getPrincipals();

    public abstract void cancel();

    public ClientCertRequest() {
    }
}
