/*
 * Declares an empty callback type for template downloads.
 */
package capa.template.download.api

interface TemplateDownloadCallback
