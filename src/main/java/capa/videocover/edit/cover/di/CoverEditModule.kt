/*
 * Declares an empty class with no members beyond its default constructor.
 */
package capa.videocover.edit.cover.di

class CoverEditModule
