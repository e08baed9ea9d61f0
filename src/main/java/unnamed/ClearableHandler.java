/*
 * Handles the method calls of a MessageChannel, answering each through its MethodResult.
 */
package unnamed;

public interface ClearableHandler {
    void onMethodCall(ChannelCall call, MethodResult result);
}
