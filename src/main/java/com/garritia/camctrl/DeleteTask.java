/*
 * Deletes the positions gathered by DeleteClickListener from the shared store, then closes the
 * delete screen.
 */
package com.garritia.camctrl;

class DeleteTask implements Runnable {
	final DeleteClickListener listener;

	DeleteTask(DeleteClickListener deleteClickListener) {
		listener = deleteClickListener;
	}

	@Override
	public void run() {
		MainAcitvity.store.deleteCameras(listener.activity.cameras);
		listener.activity.finish();
	}
}
