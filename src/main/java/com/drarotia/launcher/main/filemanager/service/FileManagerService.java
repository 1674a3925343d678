/*
 * Android service that tracks which storage directories are mounted. onCreate builds a
 * FileMountMonitor and registers a MediaMountReceiver for media mount, unmount, eject and removal
 * broadcasts. onStartCommand reads the "start_commond" and "mount_dir" extras, skips the primary
 * external storage root, and passes each change through updateMountState before calling
 * recordMount or recordUnmount. mountStates is the shared record that lets repeated unmount
 * reports be dropped. onDestroy releases the monitor and the receiver, and the binder is an empty
 * stub.
 */
package com.drarotia.launcher.main.filemanager.service;

import android.app.Service;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Environment;
import android.os.IBinder;
import android.text.TextUtils;

import androidx.annotation.Nullable;

import com.blankj.utilcode.util.LogUtils;

import java.util.HashMap;

import bratetro.IBrateTroService;
import app.storage2.FileMountMonitor;
import app.storage.MediaMountReceiver;

public class FileManagerService extends Service {
	public HashMap<String, Boolean> mountStates = new HashMap<>();
	public FileMountMonitor mountManager;

	/**
	 * Read once when the class loads and compared by string equality against incoming mount paths.
	 */
	public static final String externalStorageRoot = Environment.getExternalStorageDirectory().toString();
	public MediaMountReceiver mediaReceiver;
	public FileManagerBinder binder = new FileManagerBinder();

	@Nullable
	@Override
	public IBinder onBind(Intent intent) {
		return binder;
	}

	@Override
	public void onCreate() {
		super.onCreate();
		mountManager = new FileMountMonitor(this);
		//挂载广播
		MediaMountReceiver br = new MediaMountReceiver();
		IntentFilter intentFilter = new IntentFilter();
		intentFilter.setPriority(1000);
		intentFilter.addAction("android.intent.action.MEDIA_MOUNTED");
		intentFilter.addAction("android.intent.action.MEDIA_UNMOUNTED");
		intentFilter.addAction("android.intent.action.MEDIA_EJECT");
		intentFilter.addAction("android.intent.action.MEDIA_BAD_REMOVAL");
		intentFilter.addAction("android.intent.action.MEDIA_REMOVED");
		// Media broadcasts carry file: URIs, and a filter without a data scheme would not match
		// intents that have data, so these actions would never arrive.
		intentFilter.addDataScheme("file");
		this.registerReceiver(br, intentFilter);
		mediaReceiver = br;
	}

	/**
	 * Returns whether the change should be recorded. A mount always returns true. An unmount
	 * returns true if the directory is unknown or was mounted, and false if it is already marked
	 * unmounted. Example: mount "/mnt/usb" gives true, unmount gives true, a second unmount gives
	 * false. An empty or null path gives false, and any exception is printed and still gives true.
	 */
	public boolean updateMountState(String mountDir, boolean isMonuted) {
		try {
			if (TextUtils.isEmpty(mountDir)) return false;
			if (mountStates == null) mountStates = new HashMap<>();
			if (isMonuted) {
				mountStates.put(mountDir, true);
			} else {
				Boolean state = mountStates.get(mountDir);
				if (state == null) {
					mountStates.put(mountDir, false);
				} else if (state) {
					mountStates.put(mountDir, false);
				} else {
					return false;
				}
			}
		} catch (Exception e) {
			e.printStackTrace();
		}


		return true;
	}

	@Override
	public int onStartCommand(Intent intent, int flags, int startId) {
		// The superclass result is returned on every path, including a null intent or a failure
		// below.
		int result = super.onStartCommand(intent, flags, startId);
		if (intent == null) {
			return result;
		}
		try {
			String start_commond = intent.getStringExtra("start_commond");
			String mount_dir = intent.getStringExtra("mount_dir");
			boolean silent = intent.getBooleanExtra("silent", false);
			// A null mount_dir passes this check, but updateMountState then rejects it as empty.
			if (!externalStorageRoot.equals(mount_dir)) {
				if ("commond_new_mount".equals(start_commond)) {
					if (mountManager != null) {
						LogUtils.v("size", start_commond + " + " + mount_dir);
						if (updateMountState(mount_dir, true)) {
							mountManager.recordMount(mount_dir, silent);
						}
					}
				} else if ("commond_remove_mount".equals(start_commond)) {
					if (mountManager != null) {
						LogUtils.v("size", start_commond + " + " + mount_dir);
						if (updateMountState(mount_dir, false)) {
							mountManager.recordUnmount(mount_dir);
						}
					}
				}
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
		return result;
	}

	@Override
	public void onDestroy() {
		if (mountManager != null) {
			mountManager.destroy();
		}
		if (mediaReceiver != null) {
			// Pairs with the registerReceiver in onCreate so the receiver does not outlive the
			// service.
			unregisterReceiver(mediaReceiver);
		}
		super.onDestroy();
	}

	/**
	 * 外部调用本服务的接口类
	 */
	public static final class FileManagerBinder extends IBrateTroService.Stub {
	}
}
