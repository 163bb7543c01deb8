/*
 * Turns a plain view click into a call on a shared Listener, tagged with the clickId fixed at
 * construction, so one listener can tell many views apart.
 */
package com.telrotro.smartheatinguser.generated.callback;

import android.view.View;

public final class OnClickListener implements android.view.View.OnClickListener {
    public final Listener listener;
    public final int clickId;

    public OnClickListener(Listener listener, int clickId) {
        this.listener = listener;
        this.clickId = clickId;
    }

    @Override
    public void onClick(View v) {
        listener._internalCallbackOnClick(clickId, v);
    }

    public interface Listener {
        void _internalCallbackOnClick(int clickId, View view);
    }
}
