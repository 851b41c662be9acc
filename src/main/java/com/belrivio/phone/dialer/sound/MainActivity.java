/*
 * A rotary-dial phone screen. Dragging a finger over the digit images turns the dial in 30-degree
 * steps and swaps the dial sprite to match. When the finger lifts, the touched digit is added to a
 * shared number string, but only if the drag crossed a target zone and turned far enough. Buttons
 * add *, # or +, open a message screen, or pick a contact whose number replaces the string.
 * onCreate must call variableInitializer before setBitmapImages, because every image position is
 * worked out from the dialer, call-button and window sizes read there.
 */
package com.belrivio.phone.dialer.sound;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.ActivityNotFoundException;
import android.content.DialogInterface;
import android.content.Intent;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.media.MediaPlayer;
import android.net.Uri;
import android.os.Bundle;
import android.provider.ContactsContract;
import android.util.Log;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.InterstitialAd;

public class MainActivity extends Activity implements View.OnTouchListener,
		View.OnClickListener {

	/**
	 * Digit images are touch targets laid out around the screen centre; imgDialer2 shows the
	 * rotating dial sprite.
	 */
	ImageView imgZero, imgOne, imgTwo, imgThree, imgFour, imgFive, imgSix,
			imgSeven, imgEight, imgNine, imgHook, imgCall, imgDialer1,
			imgDialer2, imgDel;

	Bitmap bitmapDialer, bitmapCall;

	/**
	 * Number being dialed. It starts empty, grows through setPhoneNumber, loses its last character
	 * through the delete image and is replaced outright by a picked contact.
	 */
	String phoneNumber = "";
	TextView num;

	BitmapDrawable drawZeroBM, drawOneBM, drawTwoBM, drawThreeBM, drawFourBM,
			drawDialerBM;

	/**
	 * Rotation built up during one drag, in degrees. It rises by 30 per qualifying move and goes
	 * back to 0 in resetDialer.
	 */
	private float rotationAngle = 0.0F;

	int dialerHeight, dialerWidth;
	int windowWidth, windowHeight;
	int callButtonHeight, callButtonWidth;

	/**
	 * Copy of rotationAngle checked against each digit's threshold on release. For example, "3"
	 * needs more than 20, so one 30-degree step is enough, while "0" needs more than 60, so three
	 * steps (90) are needed.
	 */
	private float minRotationAngle = 0.0F;
	/**
	 * Set to 1 just after a contact is picked, so the next typed character starts a new number
	 * instead of being appended. setPhoneNumber and deletion clear it.
	 */
	int checkforListContact = 0;
	/**
	 * Counts move events that landed in the target zone; a digit is accepted on release only when
	 * this count is non-zero.
	 */
	int checkTarget = 0;
	/**
	 * Position of the last move inside the dial box; the next move's x is compared with it to tell
	 * which way the dial turns. y is recorded but never compared.
	 */
	int x = 0, y = 0;

	Bitmap dialerBitMap, zeroBitMap;
	Button b_star, b_hash, b_plus, bSMS, b_importContact;

	private InterstitialAd interstitial;
	
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.main);
		
		
		AdView adView = this.findViewById(R.id.adView);
	    AdRequest adRequest = new AdRequest.Builder().build();
	    adView.loadAd(adRequest);			
				
	    interstitial = new InterstitialAd(MainActivity.this);
	    interstitial.setAdUnitId("ca-app-pub-0000000000000000/0000000000");

	    AdRequest adRequest1 = new AdRequest.Builder().build();
	    interstitial.loadAd(adRequest1);

		// Finds the views and reads the bitmap and window sizes; without it every margin below
		// would be computed from zeros.
		variableInitializer();

		setBitmapImages();

		// The digit, call, delete and hook images share one onTouch handler, which dispatches on
		// the view id.
		imgZero.setOnTouchListener(this);
		imgOne.setOnTouchListener(this);
		imgTwo.setOnTouchListener(this);
		imgThree.setOnTouchListener(this);
		imgHook.setOnTouchListener(this);
		imgFour.setOnTouchListener(this);
		imgFive.setOnTouchListener(this);
		imgSix.setOnTouchListener(this);
		imgSeven.setOnTouchListener(this);
		imgEight.setOnTouchListener(this);
		imgNine.setOnTouchListener(this);
		imgCall.setOnTouchListener(this);
		imgDel.setOnTouchListener(this);

		// The star, hash, plus, message and contact buttons share onClick.
		b_star.setOnClickListener(this);
		b_hash.setOnClickListener(this);
		b_plus.setOnClickListener(this);
		bSMS.setOnClickListener(this);
		b_importContact.setOnClickListener(this);

	}

	public void onClick(View v) {
		switch (v.getId()) {

		case R.id.b_star:
			setPhoneNumber("*");
			displayPhoneNumber();
			break;
		case R.id.b_hash:
			setPhoneNumber("#");
			displayPhoneNumber();
			break;
		case R.id.b_plus:
			setPhoneNumber("+");
			displayPhoneNumber();
			break;
		case R.id.b_message:
			sendMessage();
			break;
		case R.id.b_importContact:
			contactPicker();
			break;

		}
	}

	/**
	 * Move events drive rotation, and only ACTION_UP acts on the touched view. Returning true
	 * consumes the gesture, so later move and up events keep coming to this view.
	 */
	public boolean onTouch(View v, MotionEvent event) {
		switch (event.getAction()) {
		case MotionEvent.ACTION_MOVE:
			rotationControl(v, event);
			break;
		case MotionEvent.ACTION_UP:

			switch (v.getId()) {

			case R.id.zero:

				// Re-applies this digit image's computed margins before the release is handled.
				setBitMapZero();
				// A digit counts only if a move passed through the target zone and the dial turned
				// past that digit's threshold. Angles come in steps of 30, so a threshold of 40 or
				// 50 needs 60, and one of 60 needs 90.
				if (checkTarget != 0 && minRotationAngle > 60) {
					setPhoneNumber("0");
					checkTarget = 0;
				}
				// The dial is reset and the click plays whether or not the digit was accepted.
				resetDialer();
				playSound();
				break;

			case R.id.one:
				setBitMapOne();
				if (checkTarget != 0 && minRotationAngle > 10) {
					setPhoneNumber("1");
					checkTarget = 0;
				}
				resetDialer();
				playSound();
				break;

			case R.id.two:
				setBitMapTwo();
				if (checkTarget != 0 && minRotationAngle > 10) {
					setPhoneNumber("2");
					checkTarget = 0;
				}
				resetDialer();
				playSound();
				break;

			case R.id.three:
				setBitMapThree();
				if (checkTarget != 0 && minRotationAngle > 20) {
					setPhoneNumber("3");
					checkTarget = 0;
				}
				resetDialer();
				playSound();
				break;

			case R.id.four:
				setBitMapFour();
				if (checkTarget != 0 && minRotationAngle > 30) {
					setPhoneNumber("4");
					checkTarget = 0;
				}
				resetDialer();
				playSound();
				break;

			case R.id.five:
				setBitMapFive();
				if (checkTarget != 0 && minRotationAngle > 40) {
					setPhoneNumber("5");
					checkTarget = 0;
				}
				resetDialer();
				playSound();
				break;

			case R.id.six:
				setBitMapSix();
				if (checkTarget != 0 && minRotationAngle > 50) {
					setPhoneNumber("6");
					checkTarget = 0;
				}
				resetDialer();
				playSound();
				break;

			case R.id.seven:
				setBitMapSeven();
				if (checkTarget != 0 && minRotationAngle > 50) {
					setPhoneNumber("7");
					checkTarget = 0;
				}
				resetDialer();
				playSound();
				break;

			case R.id.eight:
				setBitMapEight();
				if (checkTarget != 0 && minRotationAngle > 50) {
					setPhoneNumber("8");
					checkTarget = 0;
				}
				resetDialer();
				playSound();
				break;

			case R.id.nine:
				setBitMapNine();
				if (checkTarget != 0 && minRotationAngle > 50) {
					setPhoneNumber("9");
					checkTarget = 0;
				}
				resetDialer();
				playSound();
				break;
			// Removes the last character and clears the contact flag, so later digits are appended
			// to the shortened contact number.
			case R.id.imgDel:
				int noLength = phoneNumber.length();
				if (noLength > 0) {
					phoneNumber = phoneNumber.substring(0, noLength - 1);
					num.setText(phoneNumber);
					checkforListContact = 0;
				}
				break;
			case R.id.img_Call:

				// Only numbers of 3 to 19 characters are dialed; anything else shows a toast.
				if (phoneNumber != "" && phoneNumber.length() > 2 && phoneNumber.length() < 20) {
					makeCall(phoneNumber);
				}else{
					Toast.makeText(getApplicationContext(), "Invalid Number", Toast.LENGTH_LONG).show();
				}
				resetDialer();
				break;
			default:
				break;
			}

			// Every release, including one on an unmatched view, refreshes the number display.
			displayPhoneNumber();
			break;
		} // event.getAction() ends here
		return true;
	}

	/**
	 * Opens the MessageBox screen without passing the current number.
	 */
	private void sendMessage() {
		Intent i = new Intent(this, MessageBox.class);
		startActivity(i);
	}

	/**
	 * Restores the first sprite frame and clears both angles, so the next drag starts again from
	 * zero rotation.
	 */
	private void resetDialer() {
		imgDialer2.setImageResource(R.drawable.dailer_1);
		rotationAngle = 0;
		minRotationAngle = 0;
	}

	/**
	 * Raw screen coordinates are used because the zones are defined against the window size. The
	 * target check runs before the rotation checks on each move.
	 */
	private void rotationControl(View v, MotionEvent event) {
		int x_cord = (int) event.getRawX();
		int y_cord = (int) event.getRawY();

		checkTargetPoint(x_cord, y_cord);

		upperRotation(x_cord, y_cord);
		bottomRotation(x_cord, y_cord);
	}

	/**
	 * The target zone runs vertically from 10/24 of the window height up to its middle, and
	 * horizontally from dialerWidth/6 to dialerWidth/2 right of centre. For example, a 1080x1920
	 * window with a 600-wide dialer gives y 800 to 960 and x 640 to 840. The caller ignores the
	 * return value; the effect comes only through checkTarget.
	 */
	private Boolean checkTargetPoint(int x_cord, int y_cord) {

		Boolean b = false;

		if (y_cord < windowHeight / 2 && y_cord > windowHeight / 24 * 10) {
			if (x_cord > (windowWidth / 2 + dialerWidth / 6)
					&& x_cord < (windowWidth / 2 + dialerWidth / 2)) {
				b = true;
				checkTarget++;
			}
		}

		return b;

	}

	/**
	 * In the upper half of the dial box, a move to the right of the previous x turns the dial 30
	 * degrees. The last position is updated on every move inside the box, so direction is always
	 * judged against the previous move.
	 */
	private void upperRotation(int x_cord, int y_cord) {
		if (y_cord < windowHeight / 2
				&& y_cord >= (windowHeight / 2 - dialerHeight / 2)) {
			if (x_cord < (windowWidth / 2 + dialerWidth / 2)
					&& x_cord > (windowWidth / 2 - dialerWidth / 2)) {
				if (x_cord > x) {
					rotationAngle = rotationAngle + 30;
					minRotationAngle = rotationAngle;
					imageSprites(rotationAngle);
				}
				x = x_cord;
				y = y_cord;
			}
		}
	}

	/**
	 * In the lower half, a move to the left turns the dial, so both halves count clockwise motion.
	 * A y exactly at the window's middle falls in neither half.
	 */
	private void bottomRotation(int x_cord, int y_cord) {
		if (y_cord > windowHeight / 2
				&& y_cord <= (windowHeight / 2 + dialerHeight / 2)) {
			if (x_cord < (windowWidth / 2 + dialerWidth / 2)
					&& x_cord > (windowWidth / 2 - dialerWidth / 2)) {
				if (x_cord < x) {
					rotationAngle = rotationAngle + 30;
					minRotationAngle = rotationAngle;
					imageSprites(rotationAngle);
				}
				x = x_cord;
				y = y_cord;
			}
		}
	}

	/**
	 * Resets checkTarget, so the next digit needs a fresh pass through the target zone. Right
	 * after a contact pick, the number is replaced rather than extended.
	 */
	private void setPhoneNumber(String n) {
		checkTarget = 0;
		if (phoneNumber == null) {
			phoneNumber = "" + n;
		} else if (checkforListContact == 1) {

			checkforListContact = 0;

			phoneNumber = "";

			phoneNumber = phoneNumber + n;

		} else if (checkforListContact != 1) {
			phoneNumber = phoneNumber + n;
		}

	}

	private void displayPhoneNumber() {

		if (phoneNumber != null) {
			num.setText(phoneNumber + "");
		}

	}

	/**
	 * Positions each digit, the hook and the call button relative to the screen centre, using
	 * integer fractions of the dialer and call-button bitmap sizes.
	 */
	private void setBitmapImages() {
		setBitMapZero();
		setBitMapOne();
		setBitMapTwo();
		setBitMapThree();
		setBitMapFour();
		setBitMapFive();
		setBitMapSix();
		setBitMapSeven();
		setBitMapEight();
		setBitMapNine();
		setBitMapHook();
		setBitMapButtonCall();

	}

	/**
	 * Integer division runs before multiplication. With window 1080x1920 and dialer 600x630, the
	 * left margin is 540+300-150=690 and the top margin is 960+315-630/21*9=960+315-270=1005. The
	 * RelativeLayout.LayoutParams constructor carries the margins over for the RelativeLayout
	 * parent.
	 */
	private void setBitMapZero() {

		ViewGroup.MarginLayoutParams Params = new ViewGroup.MarginLayoutParams(
				imgZero.getLayoutParams());

		Params.setMargins(windowWidth / 2 + dialerWidth / 2 - dialerWidth / 4,
				windowHeight / 2 + dialerHeight / 2 - dialerHeight / 21 * 9, 0,
				0);
		RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams(Params);
		imgZero.setLayoutParams(layoutParams);
	}

	private void setBitMapNine() {

		ViewGroup.MarginLayoutParams Params = new ViewGroup.MarginLayoutParams(
				imgNine.getLayoutParams());

		// dialerWidth/21 is truncated before being multiplied by 10, so the result is slightly
		// less than 10/21 of the width.
		Params.setMargins(windowWidth / 2 + dialerWidth / 2 - dialerWidth / 21
				* 10, windowHeight / 2 + dialerHeight / 2 - dialerHeight / 48
				* 15, 0, 0);
		RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams(Params);
		imgNine.setLayoutParams(layoutParams);
	}

	private void setBitMapEight() {

		ViewGroup.MarginLayoutParams Params = new ViewGroup.MarginLayoutParams(
				imgEight.getLayoutParams());

		Params.setMargins(windowWidth / 2 - dialerWidth / 48 * 10,
				windowHeight / 2 + dialerHeight / 24 * 4, 0, 0);

		RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams(Params);
		imgEight.setLayoutParams(layoutParams);
	}

	private void setBitMapSeven() {

		ViewGroup.MarginLayoutParams Params = new ViewGroup.MarginLayoutParams(
				imgSeven.getLayoutParams());

		Params.setMargins(windowWidth / 2 - dialerWidth / 24 * 16,
				windowHeight / 2 + dialerHeight / 24 * 6, 0, 0);
		RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams(Params);
		imgSeven.setLayoutParams(layoutParams);
	}

	private void setBitMapSix() {

		ViewGroup.MarginLayoutParams Params = new ViewGroup.MarginLayoutParams(
				imgSix.getLayoutParams());

		Params.setMargins(windowWidth / 2 - dialerWidth / 24 * 19,
				windowHeight / 2 - dialerHeight / 48 * 1, 0, 0);
		RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams(Params);
		imgSix.setLayoutParams(layoutParams);

	}

	private void setBitMapFive() {

		ViewGroup.MarginLayoutParams Params = new ViewGroup.MarginLayoutParams(
				imgFive.getLayoutParams());

		Params.setMargins(windowWidth / 2 - dialerWidth / 24 * 19,
				windowHeight / 2 - dialerHeight / 48 * 12, 0, 0);
		RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams(Params);
		imgFive.setLayoutParams(layoutParams);

	}

	private void setBitMapFour() {

		ViewGroup.MarginLayoutParams Params = new ViewGroup.MarginLayoutParams(
				imgFour.getLayoutParams());

		Params.setMargins(windowWidth / 2 - dialerWidth / 24 * 16,
				windowHeight / 2 - dialerHeight / 48 * 26, 0, 0);
		RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams(Params);
		imgFour.setLayoutParams(layoutParams);
	}

	private void setBitMapThree() {

		ViewGroup.MarginLayoutParams Params = new ViewGroup.MarginLayoutParams(
				imgThree.getLayoutParams());

		Params.setMargins(windowWidth / 2 - dialerWidth / 24 * 6,
				windowHeight / 2 - dialerHeight / 48 * 34, 0, 0);
		RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams(Params);
		imgThree.setLayoutParams(layoutParams);
	}

	private void setBitMapTwo() {

		ViewGroup.MarginLayoutParams Params = new ViewGroup.MarginLayoutParams(
				imgTwo.getLayoutParams());

		Params.setMargins(windowWidth / 2 - dialerWidth / 48 * 1,
				windowHeight / 2 - dialerHeight / 48 * 34, 0, 0);
		RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams(Params);
		imgTwo.setLayoutParams(layoutParams);
	}

	private void setBitMapOne() {

		ViewGroup.MarginLayoutParams Params = new ViewGroup.MarginLayoutParams(
				imgOne.getLayoutParams());

		Params.setMargins(windowWidth / 2 + dialerWidth / 24 * 5,
				windowHeight / 2 - dialerHeight / 48 * 30, 0, 0);
		RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams(Params);
		imgOne.setLayoutParams(layoutParams);
	}

	/**
	 * Centres the call button on the screen, using its own bitmap size.
	 */
	private void setBitMapButtonCall() {
		ViewGroup.MarginLayoutParams Params = new ViewGroup.MarginLayoutParams(
				imgCall.getLayoutParams());

		Params.setMargins(windowWidth / 2 - callButtonWidth / 2,
				windowHeight / 2 - callButtonHeight / 2, 0, 0);

		RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams(Params);
		imgCall.setLayoutParams(layoutParams);

	}

	private void setBitMapHook() {
		ViewGroup.MarginLayoutParams Params = new ViewGroup.MarginLayoutParams(
				imgHook.getLayoutParams());

		// callButtonWidth / 2 * 2 gives one call-button width (rounded down to even) right of
		// centre, so the hook sits beside the call button.
		Params.setMargins(windowWidth / 2 + callButtonWidth / 2 * 2,
				windowHeight / 2 - callButtonHeight / 2, 0, 0);
		RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams(Params);
		imgHook.setLayoutParams(layoutParams);
	}

	/**
	 * ACTION_CALL places the call directly, and the activity finishes once the call screen starts.
	 * If no activity handles the intent, a toast is shown and the screen stays open.
	 */
	protected void makeCall(String phoneNumber) {
		Intent phoneIntent = new Intent(Intent.ACTION_CALL);
		phoneIntent.setData(Uri.parse("tel:" + phoneNumber));

		try {
			startActivity(phoneIntent);
			finish();
			Log.i("Call ended...", "");

		} catch (ActivityNotFoundException ex) {
			Toast.makeText(MainActivity.this, "Try again later.",
					Toast.LENGTH_SHORT).show();
		}

	}

	/**
	 * Sizes come from the pixel dimensions of the bitmaps the layout assigns. getDialerInfo must
	 * run while dialer2 still holds its layout drawable.
	 */
	private void variableInitializer() {
		imgZero = findViewById(R.id.zero);
		imgOne = findViewById(R.id.one);
		imgTwo = findViewById(R.id.two);
		imgThree = findViewById(R.id.three);
		imgFour = findViewById(R.id.four);
		imgFive = findViewById(R.id.five);
		imgSix = findViewById(R.id.six);
		imgSeven = findViewById(R.id.seven);
		imgEight = findViewById(R.id.eight);
		imgNine = findViewById(R.id.nine);
		imgCall = findViewById(R.id.img_Call);
		imgDel = findViewById(R.id.imgDel);
		imgHook = findViewById(R.id.hook);
		imgDialer1 = findViewById(R.id.dialer1);
		imgDialer2 = findViewById(R.id.dialer2);
		b_star = findViewById(R.id.b_star);
		b_hash = findViewById(R.id.b_hash);
		b_plus = findViewById(R.id.b_plus);
		bSMS = findViewById(R.id.b_message);
		b_importContact = findViewById(R.id.b_importContact);

		num = findViewById(R.id.tvNumber);

		getDialerInfo();
		getCallButtonInfo();
		windowWidth = getWindowManager().getDefaultDisplay().getWidth();
		windowHeight = getWindowManager().getDefaultDisplay().getHeight();
	}

	private void getCallButtonInfo() {
		// The cast requires the call image's drawable to be a BitmapDrawable.
		BitmapDrawable bmapCallButton = (BitmapDrawable) imgCall.getDrawable();
		bitmapCall = bmapCallButton.getBitmap();
		callButtonWidth = bitmapCall.getWidth();
		callButtonHeight = bitmapCall.getHeight();

	}

	/**
	 * Measures the dialer from its layout drawable, then switches to the first sprite frame so
	 * later frames replace it.
	 */
	private void getDialerInfo() {
		BitmapDrawable dialerDrawable = (BitmapDrawable) imgDialer2
				.getDrawable();

		bitmapDialer = dialerDrawable.getBitmap();

		dialerWidth = bitmapDialer.getWidth();
		dialerHeight = bitmapDialer.getHeight();

		imgDialer2.setImageResource(R.drawable.dailer_1);
	}

	/**
	 * Chooses a frame by 30-degree bands centred on multiples of 30. For example, 30 falls under
	 * 45 and shows dailer_5, and 90 falls under 105 and shows dailer_13, so each 30-degree step
	 * moves to the next frame. At 465 or more no branch matches and the last frame stays.
	 */
	private void imageSprites(float rotatingPoint) {

		if (rotatingPoint < 15) {

			imgDialer2.setImageResource(R.drawable.dailer_1);

		} else if (rotatingPoint < 45) {

			imgDialer2.setImageResource(R.drawable.dailer_5);

		} else if (rotatingPoint < 75) {

			imgDialer2.setImageResource(R.drawable.dailer_9);

		} else if (rotatingPoint < 105) {

			imgDialer2.setImageResource(R.drawable.dailer_13);

		} else if (rotatingPoint < 135) {

			imgDialer2.setImageResource(R.drawable.dailer_17);

		} else if (rotatingPoint < 165) {

			imgDialer2.setImageResource(R.drawable.dailer_21);

		} else if (rotatingPoint < 195) {

			imgDialer2.setImageResource(R.drawable.dailer_25);

		} else if (rotatingPoint < 225) {

			imgDialer2.setImageResource(R.drawable.dailer_29);

		} else if (rotatingPoint < 255) {

			imgDialer2.setImageResource(R.drawable.dailer_33);

		} else if (rotatingPoint < 285) {

			imgDialer2.setImageResource(R.drawable.dailer_37);

		} else if (rotatingPoint < 315) {

			imgDialer2.setImageResource(R.drawable.dailer_41);

		} else if (rotatingPoint < 345) {

			imgDialer2.setImageResource(R.drawable.dailer_45);

		} else if (rotatingPoint < 375) {

			imgDialer2.setImageResource(R.drawable.dailer_49);

		} else if (rotatingPoint < 405) {

			imgDialer2.setImageResource(R.drawable.dailer_53);

		} else if (rotatingPoint < 435) {

			imgDialer2.setImageResource(R.drawable.dailer_57);

		} else if (rotatingPoint < 465) {

			imgDialer2.setImageResource(R.drawable.dailer_61);

		}

	}

	/**
	 * Restricting the type to phone entries makes the returned URI point to a phone data row;
	 * request code 1.
	 */
	private void contactPicker() {
		Intent pickContactIntent = new Intent(Intent.ACTION_PICK,
				ContactsContract.Contacts.CONTENT_URI);
		pickContactIntent.setType(ContactsContract.CommonDataKinds.Phone.CONTENT_TYPE);
		startActivityForResult(pickContactIntent, 1);
	}

	/**
	 * Handles any successful result regardless of request code, reading the NUMBER column of the
	 * first row returned.
	 */
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		if (resultCode == Activity.RESULT_OK) {

			data.getExtras();
			Uri uri = data.getData();

			Cursor cursor = getContentResolver().query(uri, null, null, null,
					null);
			cursor.moveToFirst();

			int phoneIndex = cursor
					.getColumnIndex(ContactsContract.CommonDataKinds.Phone.NUMBER);
			String contactListNumber = cursor.getString(phoneIndex);
			cursor.close();

			num.setText("" + contactListNumber.toString());

			// Reads the number back from the text view so the string and the display match.
			phoneNumber = num.getText().toString();

			// Marks the number as picked, so the next typed digit starts a new number.
			checkforListContact = 1;
		}
	}

	/**
	 * Creates a new player for each release and releases it on completion, so overlapping clicks
	 * each have their own player.
	 */
	private void playSound() {
		MediaPlayer mPlayer = MediaPlayer.create(getBaseContext(),
				R.drawable.dialer_sound);
		mPlayer.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
			public void onCompletion(MediaPlayer mp) {
				mp.release();
			}
		});
		mPlayer.start();

	}
	
	@Override
	public void onResume() {
		super.onResume();

		// Shows the interstitial whenever it has finished loading by the time the screen resumes.
		if (interstitial.isLoaded()) {
			interstitial.show();

		}
	}

	/**
	 * Shows the interstitial if it is loaded, then asks for confirmation. Only "Yes" finishes the
	 * activity, and the dialog cannot be dismissed any other way.
	 */
	@Override
	public void onBackPressed() {
			
		if (interstitial.isLoaded()) {
			Log.i("loaded", "loaded");
			interstitial.show();
		} 		
		
		 new AlertDialog.Builder(this)
	        .setMessage("Are you sure you want to exit?")
	        .setCancelable(false)
	        .setPositiveButton("Yes", new DialogInterface.OnClickListener() {
	            public void onClick(DialogInterface dialog, int id) {
	                finish();
	            }
	        })
	        .setNegativeButton("No", null)
	        .show();
	}
	
	@Override
	public void onPause() {
		super.onPause();
		
		// The interstitial is also shown when the screen pauses, if it is loaded.
		if (interstitial.isLoaded()) {
			Log.i("loaded", "loaded");
			interstitial.show();
		} 
	}

}
