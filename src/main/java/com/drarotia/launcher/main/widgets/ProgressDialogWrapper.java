/*
 * Holds one ProgressDialog, created in the constructor with the cw_ProgressDialog_Theme style.
 * Showing is delegated to ProgressDialogShowAction, which receives this wrapper. Dismissing calls
 * the dialog directly.
 */
package com.drarotia.launcher.main.widgets;

import android.app.ProgressDialog;
import android.content.Context;

import com.drarotia.launcher.beta.R;

import kotlin.jvm.internal.Intrinsics;

/**
 * Wraps a themed ProgressDialog. show and dismiss swallow every Throwable, so callers never see a
 * failure.
 */
public final class ProgressDialogWrapper {
    public ProgressDialog progressDialog;

    public final void show() {
        try {
            ProgressDialog progressDialog = this.progressDialog;
            // A null dialog makes the throw below land in the catch, so show then does nothing.
            if (progressDialog == null) {
                Intrinsics.throwUninitializedPropertyAccessException("mProgressDialog");
                throw null;
            }
            new ProgressDialogShowAction(this).invoke();
        } catch (Throwable e) {
            // Dropped on purpose: showing is best effort.
        }
    }

    public final void dismiss() {
        try {
            ProgressDialog progressDialog = this.progressDialog;
            if (progressDialog == null) {
                Intrinsics.throwUninitializedPropertyAccessException("mProgressDialog");
                throw null;
            }
            progressDialog.dismiss();
        } catch (Throwable ignored) {
        }
    }

    public final void setProgressMessage(CharSequence message) {
        // Unlike show and dismiss, this call has no try block, so any exception reaches the
        // caller.
        progressDialog.setMessage(message);
    }

    public ProgressDialogWrapper(Context context) {
        ProgressDialog progressDialog = new ProgressDialog(context, R.style.cw_ProgressDialog_Theme);
        this.progressDialog = progressDialog;
    }
}
