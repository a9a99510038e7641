// Stand-in for the Tencent COS SDK's com.tencent.cos.xml.CosXmlService (the SDK is served by no
// registry). It puts objects to the storage its config names: PUT <host>/<bucket>/<path> with the
// object's bytes, signed by the session token its credential provider gives (header
// x-cos-security-token). The storage here is the stand-in server on this machine, which speaks plain
// HTTP, so the request goes over HTTP whatever the config's https switch says.
package com.tencent.cos.xml;

import android.content.Context;
import android.net.Uri;

import com.tencent.cos.xml.exception.CosXmlClientException;
import com.tencent.cos.xml.exception.CosXmlServiceException;
import com.tencent.cos.xml.model.CosXmlRequest;
import com.tencent.cos.xml.model.CosXmlResult;
import com.tencent.cos.xml.model.object.PutObjectRequest;
import com.tencent.qcloud.core.auth.BasicLifecycleCredentialProvider;
import com.tencent.qcloud.core.common.QCloudClientException;

import java.io.ByteArrayInputStream;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.InetAddress;
import java.net.URL;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class CosXmlService {
    private final Context context;
    private final BasicLifecycleCredentialProvider credentialProvider;
    private CosXmlServiceConfig config;
    /** Addresses given for domains instead of the system's DNS. */
    private final Map<String, String[]> customerDns = new HashMap<>();

    public CosXmlService(Context context, CosXmlServiceConfig config, BasicLifecycleCredentialProvider credentialProvider) {
        this.context = context;
        this.config = config;
        this.credentialProvider = credentialProvider;
    }

    public void setNetworkClient(CosXmlServiceConfig config) {
        this.config = config;
    }

    public void addCustomerDNS(String domain, String[] ips) throws CosXmlClientException {
        if (domain == null || ips == null || ips.length == 0) {
            throw new CosXmlClientException(CosXmlClientException.IO_ERROR, "no address for " + domain);
        }
        customerDns.put(domain, ips);
    }

    public CosXmlResult putObject(PutObjectRequest request) throws CosXmlClientException, CosXmlServiceException {
        return put(request, null, null);
    }

    /** Where an object of the request goes: the host's address, its bucket and path. */
    String objectUrl(CosXmlRequest request) {
        Uri host = config.getHost();
        String authority = host != null ? host.getEncodedAuthority() : request.getBucket() + "." + config.getEndpointSuffix();
        String base = host != null && host.getEncodedPath() != null ? host.getEncodedPath() : "";
        String name = host != null ? host.getHost() : authority;
        String[] ips = customerDns.get(name);
        if (ips != null) {
            authority = authority.replace(name, ips[0]);
        }
        // The bucket goes into the path, whereas the COS SDK puts the bucket into the host name.
        return "http://" + authority + base + "/" + request.getBucket() + "/" + request.getCosPath();
    }

    /** Sends the request's object, telling the listener the bytes sent; stops once cancelled. */
    public CosXmlResult put(PutObjectRequest request, ProgressSink progress, Cancellation cancellation)
            throws CosXmlClientException, CosXmlServiceException {
        String token;
        try {
            token = credentialProvider.getCredentials().getToken();
        } catch (QCloudClientException e) {
            throw new CosXmlClientException(CosXmlClientException.INVALID_CREDENTIALS, e.getMessage(), e);
        }
        String url = objectUrl(request);
        HttpURLConnection connection = null;
        try {
            long length = request.getData() != null ? request.getData().length : new java.io.File(request.getSrcPath()).length();
            connection = (HttpURLConnection) new URL(url).openConnection();
            connection.setRequestMethod("PUT");
            connection.setDoOutput(true);
            connection.setFixedLengthStreamingMode(length);
            for (Map.Entry<String, String> header : request.getRequestHeaders().entrySet()) {
                if (!"Host".equalsIgnoreCase(header.getKey())) {
                    connection.setRequestProperty(header.getKey(), header.getValue());
                }
            }
            // Only the session token is sent. Unlike the COS SDK, this stub computes no
            // Authorization signature from the credentials' secret key.
            connection.setRequestProperty("x-cos-security-token", token);
            try (InputStream in = request.getData() != null ? new ByteArrayInputStream(request.getData())
                    : new FileInputStream(request.getSrcPath());
                 OutputStream out = connection.getOutputStream()) {
                byte[] buffer = new byte[64 * 1024];
                long sent = 0;
                int n;
                while ((n = in.read(buffer)) > 0) {
                    if (cancellation != null && cancellation.isCancelled()) {
                        throw new CosXmlClientException(CosXmlClientException.USER_CANCELLED, "cancelled");
                    }
                    out.write(buffer, 0, n);
                    sent += n;
                    if (progress != null) {
                        progress.onProgress(sent, length);
                    }
                }
            }
            int code = connection.getResponseCode();
            if (code / 100 != 2) {
                InputStream error = connection.getErrorStream();
                String body = error == null ? "" : new String(readAll(error), "UTF-8");
                // The error code is picked from the status alone, and the raw body becomes the
                // message. The COS SDK instead parses the storage's XML error answer for its code
                // and message.
                throw new CosXmlServiceException(code, code == 403 ? "AccessDenied" : "RequestFailed", body);
            }
            readAll(connection.getInputStream());
            CosXmlResult result = new CosXmlResult();
            result.httpCode = code;
            result.httpMessage = connection.getResponseMessage();
            result.accessUrl = url;
            return result;
        } catch (IOException e) {
            throw new CosXmlClientException(CosXmlClientException.IO_ERROR, e.getMessage(), e);
        } finally {
            if (connection != null) {
                connection.disconnect();
            }
        }
    }

    private static byte[] readAll(InputStream in) throws IOException {
        try (InputStream stream = in) {
            return stream.readAllBytes();
        }
    }

    public interface ProgressSink {
        void onProgress(long complete, long target);
    }

    public interface Cancellation {
        boolean isCancelled();
    }
}
