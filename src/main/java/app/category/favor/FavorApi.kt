package app.category.favor

import a0.a0.c_2
import a0.a0.e
import a0.a0.f_2
import a0.a0.o_2
import app.category.favor.model.ChannelTab
import p.a.b0_2

interface FavorApi {

    /**
     * Same path as saveCategoryIds; only the request method differs.
     */
    @f_2("/api/top/v1/user/favor")
    fun getFavorites(): b0_2<List<ChannelTab>>

    /**
     * The ids travel as a form field named category_ids.
     */
    @e
    @o_2("/api/top/v1/user/favor")
    fun saveCategoryIds(@c_2("category_ids") categoryIds: String): b0_2<Any>
}
