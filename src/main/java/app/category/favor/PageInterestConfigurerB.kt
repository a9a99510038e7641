/*
 * Sets a tracker page builder's page instance to select_interest_page, the same value
 * InterestPageConfigurer and PageInterestConfigurerC write; invoking the object only calls
 * configure.
 */
package app.category.favor

import spider.data.platform.tracker.SpiderTopModel

/**
 * 页面 page 页面实例 配置
 */
object PageInterestConfigurerB: (SpiderTopModel.Page.Builder) -> Unit {

    override fun invoke(page: SpiderTopModel.Page.Builder) {
        configure(page)
    }

    fun configure(page: SpiderTopModel.Page.Builder) {
        page.setPageInstance(SpiderTopModel.PageInstance.select_interest_page)
    }



}
