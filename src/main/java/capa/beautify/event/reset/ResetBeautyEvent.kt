/*
 * Declares an empty interface with no members, so implementing it only marks a type.
 */
package capa.beautify.event.reset

interface ResetBeautyEvent
