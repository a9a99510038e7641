/*
 * Sets up the notification list's item binders when this router attaches. Each binder factory gets
 * the shared component and an addChild callback, so the child nodes it creates hang under this
 * router. Notification items share one registration over four binders and are routed per item by
 * TypeCodeSelector. Empty, footer and description rows each map to a single binder.
 */
package app.message.interact

import app.core.controller.ComponentView
import app.entities2.NotificationItem
import app.feed.di.cache.FootBuilder
import app.feed.di.cache.FooterItem
import app.like.view.DescItemData
import app.like.view.LikeViewBuilder
import app.message.interact.at.MentionItemCreator
import l.w.c.m.comment.MemberNodeBuilder
import app.message.like.di.LikeMessageFactory
import app.ui.dagger.variantB.EmptyBuilder
import app.ui.dagger.variantB.EmptyData
import com.telnono.message.interact.InteractMsgView
import message.follow.ui.FollowItemFactory

class InteractMsgRouter(
    view: InteractMsgView,
    controller: InteractMsgController,
    component: InteractMsgBuilder.InteractMsgComponent
) :
    ComponentView<
            InteractMsgView,
            InteractMsgController,
            InteractMsgRouter,
            InteractMsgBuilder.InteractMsgComponent>(
        view, controller, component
    ) {

    override fun onAttach() {
        super.onAttach()
        // The addChild lambda attaches each node the factory builds to this router; the same
        // pattern repeats for every binder below.
        val likeMessageFactory = LikeMessageFactory(component)
            .createAdapter { addChild(it) }
        val mentionItemCreator = MentionItemCreator(component).createAdapter { addChild(it) }
        val memberNodeBuilder = MemberNodeBuilder(component).createAdapter { addChild(it) }
        val itemBuilder = FollowItemFactory(component).createAdapter { addChild(it) }
        val emptyBuilder = EmptyBuilder(component).createAdapter { addChild(it) }
        val footBuilder = FootBuilder(component).createAdapter { addChild(it) }
        val likedBuilder = LikeViewBuilder(component).createAdapter { addChild(it) }
        // Binder order must match TypeCodeSelector's indices: 0 likes, 1 mentions, 2 member nodes,
        // 3 follows. For example, "follow/you" gives 3, which selects itemBuilder, and an unknown
        // type falls to 2, memberNodeBuilder.
        controller.adapter
            .register(NotificationItem::class.java)
            .to(likeMessageFactory, mentionItemCreator, memberNodeBuilder, itemBuilder)
            .withLinker(TypeCodeSelector)
        // These row types need no selector because each has exactly one binder.
        controller.adapter.register(
            EmptyData::class.java, emptyBuilder
        )
        controller.adapter.register(
            FooterItem::class.java, footBuilder
        )
        controller.adapter.register(
            DescItemData::class.java, likedBuilder
        )
    }
}
