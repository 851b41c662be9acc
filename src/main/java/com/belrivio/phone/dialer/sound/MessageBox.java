/*
 * Collects a phone number and a message from two text fields and, on the send button's click,
 * sends them as one SMS through the default SmsManager, then closes the screen. onCreate must run
 * first, because it binds the fields that onClick reads.
 */
package com.belrivio.phone.dialer.sound;

import android.app.Activity;
import android.os.Bundle;
import android.telephony.SmsManager;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.Toast;

/**
 * Screen opened by the dialer's Message button: writes an SMS and sends it.
 */
public class MessageBox extends Activity implements View.OnClickListener {

	EditText etNumber, etMessage;
	Button b_send;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.message_box);

		etNumber = findViewById(R.id.etNumber);
		etMessage = findViewById(R.id.etMessage);
		b_send = findViewById(R.id.b_send);

		// The activity is its own listener, so every click on the send button lands in onClick.
		b_send.setOnClickListener(this);
	}

	public void onClick(View v) {
		String number = etNumber.getText().toString();
		String message = etMessage.getText().toString();

		// The number is checked before the message, so with both empty only "Enter a number"
		// shows; in either empty case nothing is sent and the screen stays open.
		if (number.length() == 0) {
			Toast.makeText(getApplicationContext(), "Enter a number", Toast.LENGTH_LONG).show();
		} else if (message.length() == 0) {
			Toast.makeText(getApplicationContext(), "Enter a message", Toast.LENGTH_LONG).show();
		} else {
			// Null service centre and null sent and delivery intents, so the platform default
			// centre is used and no result of the send is reported back.
			SmsManager.getDefault().sendTextMessage(number, null, message, null, null);
			// Shown as soon as the send call returns, with no confirmation that the message went
			// out.
			Toast.makeText(getApplicationContext(), "Message sent", Toast.LENGTH_LONG).show();
			finish();
		}
	}

}
