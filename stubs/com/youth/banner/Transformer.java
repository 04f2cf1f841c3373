// Stand-in replacement for the Banner library 1.4 (com.youth.banner), written from this app's calls.
package com.youth.banner;

import android.support.v4.view.ViewPager;
import android.view.View;

/** Page animations for Banner.setBannerAnimation. */
public class Transformer {

    public static final Class<? extends ViewPager.PageTransformer> DepthPage = DepthPageTransformer.class;

    /** The leaving page fades and shrinks behind the page that slides in over it. */
    public static class DepthPageTransformer implements ViewPager.PageTransformer {
        private static final float MIN_SCALE = 0.75f;

        @Override
        public void transformPage(View view, float position) {
            if (position <= 0 || position > 1) {
                view.setAlpha(position < -1 || position > 1 ? 0f : 1f);
                view.setTranslationX(0f);
                view.setScaleX(1f);
                view.setScaleY(1f);
            } else {
                float scale = MIN_SCALE + (1 - MIN_SCALE) * (1 - position);
                view.setAlpha(1 - position);
                view.setTranslationX(view.getWidth() * -position);
                view.setScaleX(scale);
                view.setScaleY(scale);
            }
        }
    }
}
