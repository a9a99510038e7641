/*
 * Builds the index screen from child linkers. On attach it adds a bottom tab bar, shows the home
 * page and adds a deeplink presenter. After that, showPage swaps the shared content area between
 * the home, profile, message and knowledge pages. Each page linker is created lazily on first use,
 * added as a child once, and its view then replaces the current content. A guide overlay can be
 * shown and hidden, and a non-cancellable privacy policy dialog is built from a dependency that
 * carries the host activity and a subject supplied by the caller.
 */
package app.index

import android.widget.FrameLayout
import moduleloader.capa.ModuleLoader
import knowledge.KnowledgeModule
import message.MessageModule
import profile.ProfileModule
import account.login.api.AccountManager
import app.core.controller.ComponentView as ViewLinker
import app.base.HostActivity
import app.index.IndexBuilder.IndexComponent
import app.deeplink.di.RouterFeature
import app.guide.di.GuideBuilder
import app.home.inject.HomeBuilder
import app.home.inject.HomeRouter as HomeLinker
import app.privacy.DialogType
import com.telnono.index.IndexView
import app.privacy.PrivacyPolicyDialog
import app.privacy.PrivacyPolicyBuilder.ParentDependency as PrivacyPolicyDependency
import index.tab.guide.TabBarBuilder
import index.tab.guide.model.TabBarItem
import io.reactivex.subjects.Subject

class IndexLinker(
    view: IndexView, controller: IndexPresenter, component: IndexComponent
) : ViewLinker<IndexView, IndexPresenter, IndexLinker, IndexComponent>(view, controller, component) {

    /**
     * Holds only the most recently shown dialog, which dismissPrivacyPolicyDialog closes; it is
     * null until the first show call.
     */
    private var privacyPolicyDialog: PrivacyPolicyDialog? = null

    /**
     * Built eagerly at construction, unlike the page linkers, so it exists when onAttach adds it.
     */
    private val tabBarLinker = TabBarBuilder(component).build(view)

    /**
     * First accessed by showHomePage during onAttach, so the home page is built as soon as the
     * screen attaches; its view lives inside indexContent.
     */
    private val homeLinker: HomeLinker by lazy {
        val builder = HomeBuilder(component)
        val content: FrameLayout = view.findViewById(R.id.indexContent)
        builder.build(content)
    }

    private val guideLinker by lazy {
        GuideBuilder(component).build(view)
    }

    /**
     * The profile page comes from a module looked up through ModuleLoader; when no account info is
     * available the user id falls back to an empty string.
     */
    private val profileLinker by lazy {
        // profile module
        val profileModule = ModuleLoader.get(ProfileModule::class.java)
        val factory = profileModule.factory()

        val content: FrameLayout = view.findViewById(R.id.indexContent)


        factory.createProfile(
            component,
            content, "index", AccountManager.getAccountInfo()?.userId ?: "", controller.activity
        )
    }

    /**
     * Like profile and knowledge, this page is created by a module factory on the first tab
     * selection that needs it, inside the same indexContent container.
     */
    private val messageLinker by lazy {
        // message module
        val messageModule = ModuleLoader.get(MessageModule::class.java)
        val factory = messageModule.factory()

        val content: FrameLayout = view.findViewById(R.id.indexContent)

        factory.create(component, content, controller.activity)
    }

    private val knowledgeLinker by lazy {
        // knowledge module
        val knowledgeModule = ModuleLoader.get(KnowledgeModule::class.java)
        val factory = knowledgeModule.factory()

        val content: FrameLayout = view.findViewById(R.id.indexContent)

        factory.createView(component, content, controller.activity)

    }

    /**
     * Created eagerly, and added as a child last in onAttach.
     */
    private val deeplinkLinker = RouterFeature(component).createPresenter()

    override fun onAttach() {
        super.onAttach()

        // 添加底部TabBar
        tabBarLinker.let {
            addChild(it)
            // The tab bar view gets bottom-bar layout params so it sits along the bottom of the
            // index view.
            view.addView(it.view, it.view.createBottomBarParams())
        }

        // 默认添加首页
        showHomePage()

        addChild(deeplinkLinker)

    }

    fun showGuidePage() {
        // Makes repeated calls harmless: the guide view and child are added only once.
        if (children.contains(guideLinker)) {
            return
        }
        view.addView(guideLinker.view)
        addChild(guideLinker)
    }

    fun hideGuidePage() {
        // Hiding before showing returns here, although this check still triggers creation of the
        // lazy guide linker.
        if (!children.contains(guideLinker)) {
            return
        }
        view.removeView(guideLinker.view)
        removeChild(guideLinker)
    }

    fun showPrivacyPolicyDialog(dialogType: DialogType, privacyPolicySubject: Subject<Unit>) {

        // Passes the presenter's activity and the caller's subject into the dialog.
        val dependency = object : PrivacyPolicyDependency {
            override fun activity(): HostActivity = controller.activity

            override fun privacyPolicySubject(): Subject<Unit> = privacyPolicySubject
        }

        privacyPolicyDialog = PrivacyPolicyDialog(dependency, dialogType)
        // Touching outside and the back key both leave the dialog open.
        privacyPolicyDialog?.setCanceledOnTouchOutside(false);
        privacyPolicyDialog?.setCancelable(false);
        privacyPolicyDialog?.show()
    }

    fun dismissPrivacyPolicyDialog(){
        // Does nothing if no dialog has been shown; the reference is kept after dismissal.
        privacyPolicyDialog?.dismiss()
    }

    fun showPage(page: TabBarItem) {
        when (page) {
            TabBarItem.HOME -> {
                showHomePage()
            }
            TabBarItem.PROFILE -> {
                showProfilePage()
            }

            TabBarItem.MESSAGE -> {
                showMessagePage()
            }

            TabBarItem.KNOWLEDGE -> {
                showKnowledgePage()
            }
            // The post button opens the creation suite (IndexPresenter), no page of this screen.
            TabBarItem.POST -> Unit
        }
    }

    private fun showHomePage() {
        // The linker is added once and stays a child when other tabs are picked; returning to home
        // reuses it and only replaces the content views.
        if (!children.contains(homeLinker)) {
            addChild(homeLinker)
        }
        view.clearContentViews()
        view.addContentView(homeLinker.view)
    }

    private fun showKnowledgePage() {
        // Same attach-once-then-replace-content pattern as showHomePage, applied to the knowledge
        // linker.
        knowledgeLinker?.let {
            if (!children.contains(it)) {
                addChild(it)
            }

            view.clearContentViews()
            view.addContentView(it.view)
        }
    }

    private fun showMessagePage() {

        // Follows the same pattern for the message page.
        messageLinker?.let {
            if (!children.contains(it)) {
                addChild(it)
            }

            view.clearContentViews()
            view.addContentView(it.view)
        }
    }

    private fun showProfilePage() {
        // Follows the same pattern for the profile page.
        profileLinker?.let {
            if (!children.contains(it)) {
                addChild(it)
            }

            view.clearContentViews()
            view.addContentView(it.view)
        }
    }
}
