/*
 * Mixes URL schemes and HTTP methods; updateUrl tests only for HTTP, and every other value means
 * https.
 */
package app.emitter.model;

/**
 * http类型 - POST标准形式
 *
 */
public enum  HttpType {
    HTTP,
    HTTPS,
    GET,
    POST
}
