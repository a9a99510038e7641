/*
 * Downloads the resources a video template needs and reports progress to a TemplateDownloadView.
 * createTemplateObservable builds one foreground request for the template zip, one for background
 * music when it has a URL, and one for each sticker with a URL, then chains them with concat.
 * downloadTemplate and downloadTemplateFonts subscribe on a background scheduler and handle events
 * on the main thread. They map DownloadStart to 0 and DownloadProgress to its value, and on
 * completion send 100, then onDownloadComplete. isReadyOffline rebuilds the same requests only to
 * check the cache.
 */
package capa.template.download

import app.capa.videotemplate.di.view.TemplateDownloadView
import app.download.config.mode.DownloadMode
import app.download2.DownloadComplete
import app.download2.DownloadEvent
import app.download2.DownloadProgress
import app.download2.DownloadStart
import com.app.resource.ResourceGroup
import app.resource.cache.ResourceCache
import xy.utils.device.FileUtils
import app.util.thread.ThreadUtils
import com.uber.autodispose.AutoDispose
import com.uber.autodispose.ScopeProvider
import com.lorvodex.capa.lib.R
import com.lorvodex.capa.lib.video.entity.VideoTemplate
import io.reactivex.Observable
import resource.ResourceRequest
import ui.toast.ToastUtils
import java.io.File

class TemplateDownloader(val view: TemplateDownloadView) {

	/**
	 * Shared by every downloadTemplate run on this instance, and each run resets it before
	 * subscribing.
	 */
	private var totalSize = -1.0

	private fun createTemplateObservable(videoTemplate: VideoTemplate): Observable<DownloadEvent> {
		//zip包
		val templateRequest = ResourceCache.createUnzipRequest(videoTemplate.source_url)

		//背景音乐
		val bgmRequest = videoTemplate.bgm?.url?.let { ResourceCache.createRequest(it) }

		//贴纸
		val stickerRequests = mutableListOf<ResourceRequest>()
		videoTemplate.stickers.forEach {
			// Stickers without a url are skipped. The rest are keyed by sticker id and the
			// unzipped template's file name.
			val request = it.url?.let { url -> ResourceCache.createRequest(url, it.id, templateRequest.file.name) }
			request?.let { r -> stickerRequests.add(r) }
		}

		// 组装所有资源请求任务
		val requests = mutableListOf<Observable<DownloadEvent>>().apply {
			// The zip is added first, so concat fetches it first; with music and two stickers the
			// order is zip, music, sticker, sticker.
			add(ResourceGroup.toObservable(templateRequest.group().withMode(DownloadMode.DOWNLOAD_FOREGROUND).build()))
			bgmRequest?.group()?.withMode(DownloadMode.DOWNLOAD_FOREGROUND)?.build()?.let { add(ResourceGroup.toObservable(it)) }
			stickerRequests.forEach {
				add(ResourceGroup.toObservable(it.group().withMode(DownloadMode.DOWNLOAD_FOREGROUND).build()))
			}
		}
		// 串行执行所有下载
		return Observable.concat(requests)
	}

	companion object {
		// 判断下载任务是否准备好
		fun isReadyOffline(videoTemplate: VideoTemplate): Boolean {
			// Builds requests the same way as createTemplateObservable, so the checks look at the
			// same cache entries.
			val templateRequest = ResourceCache.createUnzipRequest(videoTemplate.source_url)

			// A template without a music URL yields null here, which then counts as ready.
			val bgmRequest = videoTemplate.bgm?.url?.let { ResourceCache.createRequest(it) }

			// If no sticker has a url the list is empty, and the check over all of it is true.
			val stickerRequests = mutableListOf<ResourceRequest>()
			videoTemplate.stickers.forEach {
				val request = it.url?.let { url -> ResourceCache.createRequest(url, it.id, templateRequest.file.name) }
				request?.let { r -> stickerRequests.add(r) }
			}
			//所有资源都下载好，就OK
			return templateRequest.isUnZipped()
					&& (bgmRequest?.isReady ?: true)
					&& stickerRequests.all { it.isReady }
		}
	}

	// 下载模板需要的字体
	fun downloadTemplateFonts(videoTemplate: VideoTemplate) {
		// A null or empty list finishes at once without sending any progress value.
		if (videoTemplate.fontList.isNullOrEmpty()) {
			view.onDownloadComplete()
			return
		}
		val fontRequests = mutableListOf<ResourceRequest>()
		// Null entries are dropped and URLs are trimmed. These groups keep the default mode and
		// are not set to foreground.
		videoTemplate.fontList.forEach { font ->
			font?.let { fontRequests.add(ResourceCache.createRequest(it.url.trim())) }
		}

		// If every font entry was null the concat is empty and completes at once, which sends 100
		// and then completion.
		var observable: Observable<DownloadEvent> = Observable.concat(
			mutableListOf<Observable<DownloadEvent>>().apply {
				fontRequests.forEach {
					add(ResourceGroup.toObservable(it.group().build()))
				}
			}.toList()
		)
		observable = observable.subscribeOn(ThreadUtils.backgroundScheduler()).observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread()).doOnComplete(object : io.reactivex.functions.Action {
			override fun run() {
				view.updateProgress(videoTemplate.id, 100)
				view.onDownloadComplete()
			}
		})

		// A view that is a ScopeProvider ends the subscription with its scope; otherwise the
		// download runs unbound to the end.
		val scopeProvider: ScopeProvider =
			view as? ScopeProvider ?: ScopeProvider.UNBOUND
		val autoDisposeObservable =
			observable.`as`(AutoDispose.autoDisposable(scopeProvider))
		autoDisposeObservable.subscribe(object : io.reactivex.functions.Consumer<DownloadEvent> {
			override fun accept(result: DownloadEvent) {
				if (result is DownloadStart) {
					view.updateProgress(videoTemplate.id, 0)
				} else if (result is DownloadProgress) {
					view.updateProgress(videoTemplate.id, result.progress)
				}
			}
		}, object : io.reactivex.functions.Consumer<Throwable> {
			// An error ends the stream before doOnComplete, so onDownloadComplete is not called on
			// this path.
			override fun accept(e: Throwable?) {
				view.setDownloading(false)
				ToastUtils.showNormalCenterRes(R.string.capa_template_download_error)
			}
		})
	}

	fun downloadTemplate(videoTemplate: VideoTemplate) {
		// Starts at -1.0 so an unfinished or fresh run is distinguishable; each DownloadComplete
		// adds its size, so two files of 10 and 30 bytes give 39.0.
		totalSize = -1.0
		// This path always uses ScopeProvider.UNBOUND, so the subscription is not tied to the
		// view's lifecycle.
		this.createTemplateObservable(videoTemplate)
			.subscribeOn(ThreadUtils.backgroundScheduler())
			.observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
			.doOnComplete(object : io.reactivex.functions.Action {
				override fun run() {
					view.updateProgress(videoTemplate.id, 100)
					view.onDownloadComplete()
				}
			}).`as`(AutoDispose.autoDisposable(ScopeProvider.UNBOUND)).subscribe(object : io.reactivex.functions.Consumer<DownloadEvent> {
				override fun accept(result: DownloadEvent) {
					if (result is DownloadStart) {
						view.updateProgress(videoTemplate.id, 0)
					} else if (result is DownloadProgress) {
						view.updateProgress(videoTemplate.id, result.progress)
					} else if (result is DownloadComplete) {
						// The template zip comes back unzipped as a directory, so its size is the
						// total of its contents.
						val file: File = result.file
						totalSize += if (file.isDirectory) {
							FileUtils.getDirectorySize(file).toDouble()
						} else {
							FileUtils.getFileSize(file).toDouble()
						}
					}
				}
			}, object : io.reactivex.functions.Consumer<Throwable> {
				override fun accept(e: Throwable?) {
					view.setDownloading(false)
					ToastUtils.showNormalCenterRes(R.string.capa_template_download_error)
				}
			})
	}
}
