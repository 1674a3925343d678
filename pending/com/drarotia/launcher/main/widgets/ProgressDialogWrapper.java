package com.drarotia.launcher.main.widgets;

import android.app.ProgressDialog;
import android.content.Context;

import com.drarotia.launcher.beta.R;

import core.Unit;
import helpers.ViewFinder;
import runtime.Intrinsics;

import kotlin.Result;

/**
 * Wraps a themed ProgressDialog. show and dismiss turn every Throwable into a discarded Result, so
 * callers never see a failure.
 */
public final class ProgressDialogWrapper {
    public ProgressDialog progressDialog;

    public final void show() {
        try {
            ProgressDialog progressDialog = this.progressDialog;
            // The constructor always assigns the dialog, so this branch only guards against a
            // later null. Its throw is swallowed by the catch.
            if (progressDialog == null) {
                Intrinsics.k("mProgressDialog");
                throw null;
            }
            ViewFinder.showDialog(progressDialog, new ProgressDialogWrapper$show$1$1(this));

            Result.constructor_impl(Unit.a);
        } catch (Throwable e) {
            Result.constructor_impl(ViewFinder.createFailure(e));
        }
    }

    public final void dismiss() {
        try {
            ProgressDialog progressDialog = this.progressDialog;
            if (progressDialog == null) {
                Intrinsics.k("mProgressDialog");
                throw null;
            }
            // A failing dismiss is swallowed in the same way as show.
            progressDialog.dismiss();
            Result.constructor_impl(Unit.a);
        } catch (Throwable e) {
            Result.constructor_impl(ViewFinder.createFailure(e));
        }
    }

    public ProgressDialogWrapper(Context context) {
        ProgressDialog progressDialog = new ProgressDialog(context, R.style.cw_ProgressDialog_Theme);
        ViewFinder.prepareDialog(progressDialog);
        this.progressDialog = progressDialog;
    }
}
