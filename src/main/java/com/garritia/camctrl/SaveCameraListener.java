/*
 * Validates the camera dialog's fields and saves them. An empty number, or one with any character
 * other than a digit or '+', shows InvalidInput and keeps the dialog open. A valid entry becomes a
 * new CameraItem, which is either added or written over the edited record.
 */
package com.garritia.camctrl;

import android.app.Dialog;
import android.view.View;
import android.widget.EditText;
import android.widget.RadioButton;
import android.widget.Toast;

import com.garritia.camctrl.store.CameraItem;

class SaveCameraListener implements View.OnClickListener {

	final private boolean isNew;
	final private CameraItem camera;
	final private EditText nameText;
	final private EditText numberText;
	final private RadioButton typeButton;
	final private Dialog dialog;
	final MainAcitvity activity;

	SaveCameraListener(MainAcitvity mainAcitvity, EditText nameText,
			EditText number, RadioButton type, boolean isNew,
			CameraItem camera, Dialog dialog) {
		activity = mainAcitvity;
		this.nameText = nameText;
		numberText = number;
		typeButton = type;
		this.isNew = isNew;
		this.camera = camera;
		this.dialog = dialog;
	}

	@Override
	public void onClick(View v) {
		// This flag stays false unless every character passes, because the loop breaks on the
		// first bad one. For example "+4412" passes, but "12-3" stops at '-'.
		Boolean alldig = false;
		String name = nameText.getText().toString();
		String number = numberText.getText().toString();
		if (number.isEmpty()) {
			Toast.makeText(activity, R.string.InvalidInput,
					Toast.LENGTH_SHORT).show();
			return;
		} else {
			final int length = number.length();
			for (int i = 0; i < length; i++) {
				int c = number.charAt(i);
				if ((!Character.isDigit(c)) && (c != '+')) {
					alldig = false;
					Toast.makeText(activity, R.string.InvalidInput,
							Toast.LENGTH_SHORT).show();
					break;
				} else
					alldig = true;
			} //Handle the invalid input

			if (alldig == false)
				return;

			int phoneType;
			if (typeButton.isChecked() == true) {
				// A checked 3G button gives type 1 and anything else gives 2, matching how
				// showCameraDialog reads types back.
				phoneType = 1;// 3G
			} else {
				phoneType = 2;// 2G
			}
			CameraItem camera = new CameraItem();
			camera.setName(name);
			camera.setNumber(number);
			camera.setType(phoneType);
			Boolean result;
			if (isNew)
				result = MainAcitvity.store.addCamera(camera);
			else {
				// The local camera shadows the field; this.camera is the record being edited, and
				// copying its index is what makes updateCamera target it.
				camera.setIndex(this.camera.getIndex());

				result = MainAcitvity.store.updateCamera(camera);
			}

			// When the store returns false, IsExisted is shown and the dialog stays open.
			if (result) {
				dialog.dismiss();
				activity.adapter.notifyDataSetChanged();
			} else
				Toast.makeText(activity, R.string.IsExisted, Toast.LENGTH_SHORT)
						.show();
		}
	}
}
