/*
 * Drives MainActivity under Robolectric through its touch and click handlers, then checks the
 * shown number, the dial image, started intents, toasts and dialogs. Before each test, every media
 * source is given a 50 ms length so MediaPlayers can prepare and play, and each new player's
 * shadow is collected so tests can count players and check their release. Helpers send
 * MotionEvents straight to a view with no DOWN first, so they reach only that view's own touch
 * handling.
 */
package com.belrivio.phone.dialer.sound;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.ContentProvider;
import android.content.ContentValues;
import android.content.DialogInterface;
import android.content.Intent;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.net.Uri;
import android.os.Looper;
import android.os.SystemClock;
import android.provider.ContactsContract;
import android.view.MotionEvent;
import android.view.View;
import android.widget.RelativeLayout;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {

	MainActivity activity;
	/**
	 * Filled by the create listener in creation order; JUnit makes a new test instance per test,
	 * so each test starts with an empty list.
	 */
	List<ShadowMediaPlayer> sounds = new ArrayList<>();

	@Before
	public void start() {
		// In the host's place: Robolectric's MediaPlayer knows no media unless told.
		ShadowMediaPlayer.setMediaInfoProvider(ds -> new ShadowMediaPlayer.MediaInfo(50, 0));
		ShadowMediaPlayer.setCreateListener((player, shadow) -> sounds.add(shadow));
		// setup() takes the activity through create, start and resume, so its views are attached
		// and isShown can be true.
		activity = Robolectric.buildActivity(MainActivity.class).setup().get();
	}

	@Test
	public void startsTheDialScreen() {
		assertTrue(activity.findViewById(R.id.tvNumber).isShown());
		// getCreatedFromResId names the drawable resource the image was built from, which is how
		// the test tells dial frames apart.
		assertEquals(R.drawable.dailer_1,
				shadowOf(activity.imgDialer2.getDrawable()).getCreatedFromResId());
		// On the 320x470 screen with the 192 px dial, zero sits right of and below the centre,
		// and the call button is centred.
		assertMargins(activity.imgZero, 208, 250);
		assertMargins(activity.imgCall, 136, 211);
		assertTrue(activity.imgZero.isShown());
	}

	@Test
	public void dialsADigitDraggedThroughTheFingerStop() {
		// Two 30-degree steps through the stop are too few for zero, on the first drag too.
		drag(activity.imgZero, 200, 200, 210);
		// Two MOVEs and the UP produced no digit.
		assertEquals("", number());
		// Three steps moving right through the stop zone (x carries over from the last drag).
		touch(activity.imgZero, MotionEvent.ACTION_MOVE, 220, 200);
		touch(activity.imgZero, MotionEvent.ACTION_MOVE, 230, 200);
		// The dial frame changes while the finger is still moving, before any UP.
		assertEquals(R.drawable.dailer_9,
				shadowOf(activity.imgDialer2.getDrawable()).getCreatedFromResId());
		// One more MOVE at x 240, then UP at the same point, dials zero and puts the dial back to
		// its first frame.
		drag(activity.imgZero, 200, 240);
		assertEquals("0", number());
		assertEquals(R.drawable.dailer_1,
				shadowOf(activity.imgDialer2.getDrawable()).getCreatedFromResId());
		// Exactly two MediaPlayers have been created across these drags.
		assertEquals(2, sounds.size());
		// Each click's player is released once it has played.
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
		for (ShadowMediaPlayer sound : sounds) {
			assertEquals(ShadowMediaPlayer.State.END, sound.getState());
		}
		// Three steps in the upper half that miss the finger stop add nothing.
		drag(activity.imgOne, 150, 245, 250, 255);
		assertEquals("0", number());
	}

	@Test
	public void signsAppendAndDeleteTakesTheLastOff() {
		activity.b_star.performClick();
		activity.b_hash.performClick();
		activity.b_plus.performClick();
		assertEquals("*#+", number());
		// Delete acts on an UP event alone.
		touch(activity.imgDel, MotionEvent.ACTION_UP, 0, 0);
		assertEquals("*#", number());
		for (int i = 0; i < 3; i++) {
			touch(activity.imgDel, MotionEvent.ACTION_UP, 0, 0);
		}
		// Four deletes on three characters end at "" without failing on the empty text.
		assertEquals("", number());
	}

	@Test
	public void callsNumbersOfThreeToNineteenCharacters() {
		activity.b_plus.performClick();
		activity.b_plus.performClick();
		touch(activity.imgCall, MotionEvent.ACTION_UP, 0, 0);
		assertEquals("Invalid Number", ShadowToast.getTextOfLatestToast());
		// Two characters are rejected: a toast and no started activity.
		assertEquals(null, shadowOf(activity).getNextStartedActivity());

		activity.b_plus.performClick();
		touch(activity.imgCall, MotionEvent.ACTION_UP, 0, 0);
		Intent call = shadowOf(activity).getNextStartedActivity();
		assertEquals(Intent.ACTION_CALL, call.getAction());
		// Three characters pass, and the raw text, plus signs included, goes into the tel URI.
		assertEquals("tel:+++", call.getDataString());
		assertTrue(activity.isFinishing());
	}

	@Test
	public void importsAPickedContactThatTheNextDigitReplaces() {
		// Registers Contacts under the authority "contacts.test", so resolving the picked URI
		// below queries it.
		Robolectric.setupContentProvider(Contacts.class, "contacts.test");
		activity.b_importContact.performClick();
		ShadowActivity.IntentForResult started = shadowOf(activity).getNextStartedActivityForResult();
		assertEquals(1, started.requestCode);
		Intent pick = started.intent;
		assertEquals(Intent.ACTION_PICK, pick.getAction());
		assertEquals(ContactsContract.CommonDataKinds.Phone.CONTENT_TYPE, pick.getType());

		Intent picked = new Intent().setData(Uri.parse("content://contacts.test/phone/1"));
		// Delivers the pick result as if the picker had returned it.
		shadowOf(activity).receiveResult(pick, Activity.RESULT_OK, picked);
		assertEquals("5550123", number());
		activity.b_plus.performClick();
		// After an import, the next sign replaces the whole imported number.
		assertEquals("+", number());
		// A delete edits the picked number instead, and later digits append to it.
		shadowOf(activity).receiveResult(pick, Activity.RESULT_OK, picked);
		touch(activity.imgDel, MotionEvent.ACTION_UP, 0, 0);
		activity.b_plus.performClick();
		// 5550123 less its last digit is 555012, and the sign appends to that.
		assertEquals("555012+", number());
	}

	@Test
	public void backAsksBeforeExiting() {
		activity.onBackPressed();
		AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
		assertEquals("Are you sure you want to exit?",
				shadowOf(dialog).getMessage().toString());
		dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
		// The button's click is handled on the main looper, so it must be idled before the finish
		// can be seen.
		shadowOf(Looper.getMainLooper()).idle();
		assertTrue(activity.isFinishing());
	}

	/** Stands in for the contacts app's provider: one phone number. */
	public static class Contacts extends ContentProvider {
		public boolean onCreate() {
			return true;
		}

		/**
		 * Ignores every argument and returns a new one-row cursor, so any URI under the authority
		 * yields 5550123.
		 */
		public Cursor query(Uri uri, String[] p, String s, String[] a, String o) {
			MatrixCursor cursor = new MatrixCursor(
					new String[] { ContactsContract.CommonDataKinds.Phone.NUMBER });
			cursor.addRow(new Object[] { "5550123" });
			return cursor;
		}

		/**
		 * The remaining operations do nothing and report nothing changed.
		 */
		public String getType(Uri uri) {
			return null;
		}

		public Uri insert(Uri uri, ContentValues v) {
			return null;
		}

		public int delete(Uri uri, String s, String[] a) {
			return 0;
		}

		public int update(Uri uri, ContentValues v, String s, String[] a) {
			return 0;
		}
	}

	/** MOVE events at each x along the height y, then UP. */
	private static void drag(View hole, int y, int... xs) {
		// Each x becomes one MOVE at the same height y, in the order given.
		for (int x : xs) {
			touch(hole, MotionEvent.ACTION_MOVE, x, y);
		}
		// The UP is placed at the last x, so xs must not be empty, or indexing throws.
		touch(hole, MotionEvent.ACTION_UP, xs[xs.length - 1], y);
	}

	private static void touch(View v, int action, int x, int y) {
		// Down time and event time are both now; the meta state is 0.
		long now = SystemClock.uptimeMillis();
		v.dispatchTouchEvent(MotionEvent.obtain(now, now, action, x, y, 0));
	}

	private String number() {
		return activity.num.getText().toString();
	}

	private static void assertMargins(View v, int left, int top) {
		// The cast needs the view's parent to be a RelativeLayout; any other parent throws
		// ClassCastException.
		RelativeLayout.LayoutParams p = (RelativeLayout.LayoutParams) v.getLayoutParams();
		assertEquals(left, p.leftMargin);
		assertEquals(top, p.topMargin);
	}

}
