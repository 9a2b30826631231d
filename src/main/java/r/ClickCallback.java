// Data binding's generated click callback (as in <app>.generated.callback.OnClickListener), written
// out here because the generated copy is missing: it forwards a click to the binding with its source id.
package r;

import android.view.View;

public final class ClickCallback implements View.OnClickListener {

    public interface ClickCallbackHandler {
        void _internalCallbackOnClick(int sourceId, View callbackArg_0);
    }

    private final ClickCallbackHandler mListener;
    private final int mSourceId;

    public ClickCallback(ClickCallbackHandler listener, int sourceId) {
        mListener = listener;
        mSourceId = sourceId;
    }

    @Override
    public void onClick(View callbackArg_0) {
        mListener._internalCallbackOnClick(mSourceId, callbackArg_0);
    }
}
