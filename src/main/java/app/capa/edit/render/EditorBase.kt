/*
 * An empty interface that takes on the edit lifecycle contract, adding nothing.
 */
package app.capa.edit.render

interface EditorBase:EditLifecycle{

}
