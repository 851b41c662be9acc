package com.belrivio.phone.dialer.sound;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.view.View;
import android.widget.RelativeLayout;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {

	@Test
	public void startsTheDialScreen() {
		MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();

		assertTrue(activity.findViewById(R.id.tvNumber).isShown());
		assertEquals(R.drawable.dailer_1,
				shadowOf(activity.imgDialer2.getDrawable()).getCreatedFromResId());
		// On the 320x470 screen with the 192 px dial, zero sits right of and below the centre,
		// and the call button is centred.
		assertMargins(activity.imgZero, 208, 250);
		assertMargins(activity.imgCall, 136, 211);
		assertTrue(activity.imgZero.isShown());
	}

	private static void assertMargins(View v, int left, int top) {
		RelativeLayout.LayoutParams p = (RelativeLayout.LayoutParams) v.getLayoutParams();
		assertEquals(left, p.leftMargin);
		assertEquals(top, p.topMargin);
	}

}
