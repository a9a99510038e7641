/*
 * Holds one no-argument click action that can be read and replaced.
 */
package app.capa.dialog

class ClickCallback(
    private var onBtnClick: () -> Unit
){
    fun getOnBtnClick(): () -> Unit {
        return onBtnClick
    }

    fun setOnBtnClick(value: () -> Unit) {
        onBtnClick = value
    }
}
