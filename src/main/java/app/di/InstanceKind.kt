/*
 * Lists three instance kinds: Singleton, Factory and Scoped.
 */
package app.di

enum class InstanceKind { Singleton, Factory, Scoped }
