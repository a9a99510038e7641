/*
 * Turns an exception into a negative error code by testing its type in a fixed order, after
 * logging its class name at debug level; any type not listed gives -1.
 */
package app.tracker2;

import java.io.EOFException;
import java.io.FileNotFoundException;
import java.net.ConnectException;
import java.net.MalformedURLException;
import java.net.NoRouteToHostException;
import java.net.PortUnreachableException;
import java.net.SocketTimeoutException;
import java.net.UnknownHostException;

import javax.net.ssl.SSLException;

import app.log.Logger;
import app.log.LoggerFactory;

/** 将异常映射为错误码 */
public class ExceptionCodes {
    private static final Logger logger = LoggerFactory.getLogger();
    public static int toErrorCode(final Exception exception) {
        // A null exception throws NullPointerException here, before any type test.
        logger.d("ExceptionHelper: exception " + exception.getClass().getName() + " to error code.");

        // instanceof also matches subclasses, e.g. an SSLHandshakeException returns -1200 through
        // the SSLException branch.
        if (exception instanceof UnknownHostException) {
            return -1006;
        } else if (exception instanceof NoRouteToHostException || exception instanceof PortUnreachableException) {
            return -1003;
        } else if (exception instanceof SocketTimeoutException) {
            return -1001;
        } else if (exception instanceof ConnectException) {
            // common connect exps
            return -1004;
        } else if (exception instanceof MalformedURLException) {
            return -1000;
        } else if (exception instanceof SSLException) {
            return -1200;
        } else if (exception instanceof FileNotFoundException) {
            return -1100;
        } else if (exception instanceof EOFException) {
            return -1021;
        } else {
            return -1;
        }
    }
}
