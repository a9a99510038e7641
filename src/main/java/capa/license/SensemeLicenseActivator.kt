/*
 * Wraps SenseME activation in an Observable. Without a local license, it requests one from the
 * backend and passes it to the handler, falling back to the asset if the request fails. With a
 * local license, it validates the file and falls back to the asset.
 */
package capa.license

import lib.core.comm.ipc.ServiceLocator
import com.uber.autodispose.AutoDispose
import com.uber.autodispose.ScopeProvider
import io.reactivex.Observable
import io.reactivex.ObservableOnSubscribe
import skynet.Skynet

/**
 * 用于激活和验证 SenseME 授权文件。用法：
 * 1、调用[SensemeLicenseActivator.loadLicenseFromAssets]激活 assets 中的授权文件。
 * 2、调用[SensemeLicenseActivator.activateInIoThread]激活授权，需要时从后端获取授权文件。
 */
class SensemeLicenseActivator {
 val activator = SensemeLicenseHandler()

 fun loadLicenseFromAssets(): Boolean {
  return SenseMeLicenseUtils.validateLicenseAsset(ServiceLocator.getAppContext())
 }

 fun activateInIoThread(): Observable<Boolean> {
  // Runs on each subscription and only calls onNext, never onComplete. A null response or license
  // emits nothing.
  return Observable.create(ObservableOnSubscribe<Boolean> { emitter ->
   if (!activator.hasLocalLicense()) {
    // 从后端获取授权并激活，失败时改用 assets 中的授权文件
    Skynet.getService(CapaLicenseApi::class.java)
      .fetchCapaLicense("notes", "video", "notes", 1)
      .`as`(AutoDispose.autoDisposable<CapaLicenseResponse>(ScopeProvider.UNBOUND))
      .subscribe({ response ->
       response?.license?.let { license ->
        activator.activate(license, { emitter.onNext(true) }) {
         emitter.onNext(false)
        }
       }
      }, { throwable ->
       throwable.printStackTrace()
       SenseMeLicenseUtils.validateLicenseAsset(ServiceLocator.getAppContext())
       // Emits the handler's state rather than the asset validation result.
       emitter.onNext(activator.isActivated())
      })
   } else {
    // 先用本地授权文件，失败则改用 assets 中的授权文件
    if(!SenseMeLicenseUtils.validateLicenseFile(activator.getLicenseFilePath())) {
     SenseMeLicenseUtils.validateLicenseAsset(ServiceLocator.getAppContext())
    }
    emitter.onNext(activator.isActivated())
   }
  })
 }
}
