/*
 * Turns the settings screen's rows and buttons into one stream of user intents. At construction it
 * sets visibility once: the develop row follows the debug check, and the config row appears only
 * if the first stored config has a non-blank title. actions() merges click streams from nine
 * views. A stateless singleton maps each stream to a fixed SettingsAction, so a subscriber gets
 * actions in whatever order clicks arrive.
 */
package app.settings.ui

import android.widget.ImageView
import android.widget.RelativeLayout
import android.widget.TextView
import app.core.controller.ViewWrapper
import app.modules.main.config.api.store.ConfigStore
import fresco.extensions.loadImage
import xy.utils.device.BuildVersionCheck as DebugUtils
import xy.utils.ext.setVisible
import xy.utils.ext.throttleClicks
import com.facebook.drawee.view.SimpleDraweeView
import com.lorvodex.top.R
import com.lorvodex.top.settings.SettingsView
import io.reactivex.Observable
import io.reactivex.functions.Function

class SettingsPresenter(view: SettingsView) : ViewWrapper<SettingsView>(view) {

    /**
     * This runs once per presenter, so the rows reflect the debug state and the config list only
     * as they were at construction. A config change later is not shown until a new presenter is
     * built.
     */
    init {
        // develop
        view.findViewById<RelativeLayout>(R.id.develop).setVisible(DebugUtils.isDebug())

        // Config entry, shown only when the first config has a title
        val config = ConfigStore.configs().firstOrNull()
        // When there is no config, the title is null and isNullOrBlank(null) is true, so the row
        // is hidden. A title of "  " hides it too.
        view.findViewById<RelativeLayout>(R.id.settingsConfig).setVisible(
            !config?.title.isNullOrBlank()
        ) {
            view.findViewById<TextView>(R.id.settingsConfigTitle).text = config?.title
            // A null icon is passed on as an empty string rather than null.
            view.findViewById<SimpleDraweeView>(R.id.settingsConfigIcon)
                .loadImage(config?.icon ?: "")
        }
    }

    fun actions(): Observable<SettingsAction> {
        // Subscribing to the merged stream subscribes to all nine sources, and an error from any
        // one of them ends the whole stream.
        return Observable.merge(
            listOf(
                view.findViewById<ImageView>(R.id.backBtn).throttleClicks().map(BackMapper),
                view.findViewById<RelativeLayout>(R.id.feedBack).throttleClicks()
                    .map(FeedBackMapper),
                view.findViewById<RelativeLayout>(R.id.encourage).throttleClicks()
                    .map(EncourageMapper),
                view.findViewById<RelativeLayout>(R.id.about).throttleClicks().map(AboutMapper),
                view.findViewById<TextView>(R.id.logout).throttleClicks().map(LogoutMapper),
                view.findViewById<RelativeLayout>(R.id.develop).throttleClicks().map(DevelopMapper),
                view.findViewById<RelativeLayout>(R.id.accountCancellation).throttleClicks()
                    .map(AccountCancellationMapper),
                view.findViewById<RelativeLayout>(R.id.settingsConfig).throttleClicks()
                    .map(ConfigMapper),
                view.findViewById<RelativeLayout>(R.id.secret).throttleClicks().map(SecretMapper)
            )
        )
    }

    /**
     * Each mapper ignores the Unit click value and returns one constant. As an object, it is a
     * single shared instance with no state.
     */
    object BackMapper : Function<Unit, SettingsAction> {
        override fun apply(it: Unit): SettingsAction {
            return SettingsAction.BACK
        }
    }

    object FeedBackMapper : Function<Unit, SettingsAction> {
        override fun apply(it: Unit): SettingsAction {
            return SettingsAction.FEED_BACK
        }
    }

    object EncourageMapper : Function<Unit, SettingsAction> {
        override fun apply(it: Unit): SettingsAction {
            return SettingsAction.ENCOURAGE
        }
    }

    object AboutMapper : Function<Unit, SettingsAction> {
        override fun apply(it: Unit): SettingsAction {
            return SettingsAction.ABOUT
        }
    }

    object LogoutMapper : Function<Unit, SettingsAction> {
        override fun apply(it: Unit): SettingsAction {
            return SettingsAction.LOGOUT
        }
    }

    object DevelopMapper : Function<Unit, SettingsAction> {
        override fun apply(it: Unit): SettingsAction {
            return SettingsAction.DEVELOP
        }
    }

    object AccountCancellationMapper : Function<Unit, SettingsAction> {
        override fun apply(it: Unit): SettingsAction {
            return SettingsAction.ACCOUNT_CANCELLATION
        }
    }

    object ConfigMapper : Function<Unit, SettingsAction> {
        override fun apply(it: Unit): SettingsAction {
            return SettingsAction.CONFIG
        }
    }

    /**
     * Maps clicks on the secret row, the last of the nine sources merged in actions().
     */
    object SecretMapper : Function<Unit, SettingsAction> {
        override fun apply(it: Unit): SettingsAction {
            return SettingsAction.SECRET
        }
    }
}
