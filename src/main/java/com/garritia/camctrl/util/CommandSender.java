package com.garritia.camctrl.util;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;

/**
 * Dialog helpers for the screens. A dialog shows its layout as content, or its message when it
 * has no layout; the callers wire the layout's own buttons.
 */
public class CommandSender {

	private static AlertDialog.Builder build(Context ctx, String title, String message, Integer layout) {
		AlertDialog.Builder builder = new AlertDialog.Builder(ctx).setTitle(title).setMessage(message);
		if (layout != null)
			builder.setView(layout);
		return builder;
	}

	public static Dialog showDialog(Context ctx, String title, String message, Integer layout) {
		return build(ctx, title, message, layout).show();
	}

	public static Dialog showEditDialog(Context ctx, String title, String message, Integer layout) {
		return showDialog(ctx, title, message, layout);
	}

	public static Dialog showLayoutDialog(Context ctx, String title, String message, Integer layout) {
		return showDialog(ctx, title, message, layout);
	}

	public static Dialog showInfoDialog(Context ctx, String title, String message, Integer layout) {
		return showDialog(ctx, title, message, layout);
	}

	/**
	 * OK runs onConfirm; Cancel only closes the dialog.
	 */
	public static Dialog showConfirmDialog(Context ctx, String title, String message, Integer layout,
			final Runnable onConfirm) {
		return build(ctx, title, message, layout)
				.setPositiveButton(android.R.string.ok, new DialogInterface.OnClickListener() {
					@Override
					public void onClick(DialogInterface dialog, int which) {
						onConfirm.run();
					}
				})
				.setNegativeButton(android.R.string.cancel, null)
				.show();
	}

	public static Dialog showDialog(Context ctx, String title, String message, Integer layout,
			Runnable onConfirm) {
		return showConfirmDialog(ctx, title, message, layout, onConfirm);
	}
}
