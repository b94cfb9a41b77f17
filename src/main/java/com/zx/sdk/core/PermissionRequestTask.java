/*
 * Shows a ConfirmDialog on the given activity and wires its three buttons; each one dismisses the
 * dialog before anything else. It creates and shows a dialog, so it must run on the UI thread.
 */
package com.zx.sdk.core;

import android.app.Activity;
import android.view.View;

/** Asks the user with the {@link ConfirmDialog}; the answer is kept and told to the dispatcher. */
public class PermissionRequestTask implements Runnable {
    public final Authorizer authorizer;
    public final Activity activity;
    public final PermissionDispatcher dispatcher;

    public PermissionRequestTask(Authorizer authorizer, Activity activity, PermissionDispatcher dispatcher) {
        this.authorizer = authorizer;
        this.activity = activity;
        this.dispatcher = dispatcher;
    }

    @Override
    public void run() {
        final ConfirmDialog dialog = new ConfirmDialog(activity);
        dialog.confirmListener = new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
                // Stores state 1, so isAuthorized becomes true and isRestricted becomes false.
                authorizer.setAuthorized(true);
                dispatcher.onAuthorized();
            }
        };
        dialog.cancelListener = new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
                // Stores state 2, refused, so afterwards neither isAuthorized nor isRestricted is
                // true.
                authorizer.setAuthorized(false);
                dispatcher.onUnauthorized();
            }
        };
        dialog.extraListener = new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Leaves the stored state as it was, so an undecided user stays restricted and can
                // be asked again.
                dialog.dismiss();
                dispatcher.onUnauthorized();
            }
        };
        dialog.show();
    }
}
