/*
 * Holds a post page view, its controller and its Dagger component together as one ComponentView,
 * the object PostPageBuilder.build returns.
 */
package capa.post.inject

import app.core.controller.ComponentView
import com.lorvodex.capa.v2.feature.post.v2.PostPageView

class PostPageRouter(view: PostPageView, controller: PostPageController,
                              component: PostPageBuilder.PostPageComponent) :
        ComponentView<PostPageView, PostPageController, PostPageRouter, PostPageBuilder.PostPageComponent>(view, controller, component)
