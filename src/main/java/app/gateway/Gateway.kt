package app.gateway

/**
 * The app's two API gateways: Edith answers in a success-flag envelope (a BodyAdapter's
 * GatewayResponse), Jarvis in a result-code envelope (a ResponseCallAdapter's ApiResponse).
 */
enum class Gateway {
    EDITH,
    JARVIS
}
