package unnamed;

import android.view.animation.Interpolator;

import com.hihonor.gamecenter.base_ui.view.VerticalViewPager;

public final class VerticalPagerInterpolator implements Interpolator {
	@Override
	public final float getInterpolation(float f) {
		return VerticalViewPager.interpolate(f);
	}
}
