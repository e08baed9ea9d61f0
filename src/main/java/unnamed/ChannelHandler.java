/*
 * Method-call handler for the flutter/spellcheck and flutter/sensitivecontent channels: forwards
 * each call to the handler's target once one is set; while the target is null the call is dropped
 * with no reply.
 */
package unnamed;

public final class ChannelHandler implements ClearableHandler {
    public final StylusTextInputHandler handler;

    public ChannelHandler(int kind, StylusTextInputHandler handler) {
        this.handler = handler;
    }

    @Override
    public void onMethodCall(ChannelCall call, MethodResult result) {
        Object target = handler.target;
        if (target == null) {
            return;
        }
        ((ClearableHandler) target).onMethodCall(call, result);
    }
}
