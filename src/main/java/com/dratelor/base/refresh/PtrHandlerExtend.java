package com.dratelor.base.refresh;

/**
 * A PtrHandler that is also told when the header has scrolled back out of sight after a refresh,
 * so the content can be redrawn once the motion is over.
 */
public interface PtrHandlerExtend extends PtrHandler {

    /**
     * Called once per finished refresh, after onUIReset, when the frame is back at offset 0.
     */
    void onPtrScrollFinish();
}
