package service.api.module.contract.capa

/**
 * The main app's data as the creation suite (capa) finds it in ServiceLocator; the startup
 * registers the app's config store as it (AnalyticsStartup).
 */
interface CapaDataProvider
