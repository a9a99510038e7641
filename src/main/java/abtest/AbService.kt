/*
 * Joins AbTestStore and AbLocalSource into the single AbService type that the accessors return.
 */
package abtest

interface AbService : AbTestStore, AbLocalSource
