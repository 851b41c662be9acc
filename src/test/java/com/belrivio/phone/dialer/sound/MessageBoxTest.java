/*
 * Follows the dialer's Message button into MessageBox: the started intent must name MessageBox,
 * and the box is built from that same intent. With a number but no message, the send click only
 * warns, sends nothing and leaves the box open; once text is added, the shadow SmsManager records
 * the number and text and the box finishes.
 */
package com.belrivio.phone.dialer.sound;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.telephony.SmsManager;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowSmsManager;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class MessageBoxTest {

	@Test
	public void messageButtonOpensABoxThatSendsAnSms() {
		MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
		main.bSMS.performClick();
		Intent started = shadowOf(main).getNextStartedActivity();
		assertEquals(MessageBox.class.getName(), started.getComponent().getClassName());

		MessageBox box = Robolectric.buildActivity(MessageBox.class, started).setup().get();
		box.etNumber.setText("5550123");
		box.b_send.performClick();
		assertEquals("Enter a message", ShadowToast.getTextOfLatestToast());
		// No recorded parameters means no SMS reached the manager.
		assertNull(sms().getLastSentTextMessageParams());
		assertFalse(box.isFinishing());

		box.etMessage.setText("hello");
		box.b_send.performClick();
		ShadowSmsManager.TextSmsParams sent = sms().getLastSentTextMessageParams();
		assertEquals("5550123", sent.getDestinationAddress());
		assertEquals("hello", sent.getText());
		assertTrue(box.isFinishing());
	}

	/**
	 * MessageBox sends through SmsManager.getDefault(), so the shadow of that same manager records
	 * its sends.
	 */
	private static ShadowSmsManager sms() {
		return shadowOf(SmsManager.getDefault());
	}

}
