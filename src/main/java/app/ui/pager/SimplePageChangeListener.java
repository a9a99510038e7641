/*
 * Gives ViewPager page listeners empty scroll callbacks, so subclasses only need to implement
 * onPageSelected.
 */
package app.ui.pager;

import androidx.viewpager.widget.ViewPager;

public abstract class SimplePageChangeListener implements ViewPager.OnPageChangeListener{

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

    }

    @Override
    public void onPageScrollStateChanged(int value) {

    }

}
