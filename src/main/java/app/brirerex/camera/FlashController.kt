/*
 * Keeps a flash mode that toggles between 0 and 1, pushes each new mode to the CameraManager, and
 * maps mode codes to drawable icons.
 */
package app.brirerex.camera

import com.lorvodex.android.brirerex.R
import com.lorvodex.android.brirerex.internal.CameraManager

class FlashController {
    private var currentFlashModel = 0
    fun toggleFlash(cameraManager: CameraManager) : Int{
        // Only 0 and 1 are ever stored, so mode 2 never comes from toggling.
        if(currentFlashModel == 0){
            currentFlashModel = 1
        }else{
            currentFlashModel = 0
        }
        cameraManager.setFlashMode(currentFlashModel)
        return currentFlashModel
    }
    companion object{
        fun getFlashIcon(mode: Int) = when(mode){
            0 -> R.drawable.brirerex_icon_flash_off_white
            1 -> R.drawable.brirerex_icon_flash_on_white
            2 -> R.drawable.brirerex_icon_flash_auto_white
            else ->  R.drawable.brirerex_icon_flash_auto_white
        }
    }
}
