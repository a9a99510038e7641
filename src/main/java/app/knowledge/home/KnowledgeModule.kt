/*
 * Declares a class that has no body and no members.
 */
package app.knowledge.home

class KnowledgeModule
