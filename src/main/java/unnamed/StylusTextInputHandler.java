/*
 * Serves many unrelated roles from one class, chosen by the constructor. Each constructor sets
 * handlerKind and stores an untyped target. Each method casts target to the type it needs, so only
 * the methods that match the stored target can run without a ClassCastException. Several methods
 * do no work of their own and forward to a WebView settings boundary or a Toolbar. The others fill
 * in camera option defaults, send an API request through a parcel, scramble bytes, pick between
 * two message factories, or answer Flutter channel calls for stylus handwriting (kind 0) or text
 * input (any other kind).
 */
package unnamed;

import android.graphics.Rect;
import android.os.Build;
import android.os.Bundle;
import android.os.Parcel;
import android.view.MenuItem;
import android.view.View;
import android.view.autofill.AutofillManager;
import android.view.inputmethod.InputMethodManager;

import androidx.appcompat.widget.Toolbar;
import androidx.camera.core.impl.UseCaseConfigFactory$CaptureType;

import com.baidu.mobstat.ac;
import com.google.android.gms.common.moduleinstall.internal.ApiFeatureRequest;

import io.flutter.embedding.engine.systemchannels.TextInputChannel$TextInputType;
import io.flutter.plugin.editing.b;
import io.flutter.plugin.editing.d;

import java.util.Arrays;
import java.util.Set;
import java.util.UUID;

import org.chromium.support_lib_boundary.WebSettingsBoundaryInterface;
import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class StylusTextInputHandler implements ConfigHolder, ConfigSource, MenuItemClickListener, ClearableHandler, Reloadable, SharedStateRelay, MessageFactory {
    // Selects which of the merged behaviours this instance provides.
    public final int handlerKind;
    /**
     * Its real type depends on the constructor used: options, an API request, a step array, a
     * factory array, a toolbar, a settings boundary, another instance of this class or a channel
     * handler holder. The no-argument and message-bus constructors leave it null.
     */
    public Object target;

    /**
     * This accessor and the other setting accessors below forward directly to the target, so they
     * require target to implement WebSettingsBoundaryInterface.
     */
    public Set getRequestedWithHeaderOriginAllowList() {
        return ((WebSettingsBoundaryInterface) this.target).getRequestedWithHeaderOriginAllowList();
    }

    /**
     * Refreshes each menu contributor's owner only when there is no overflow presenter or its
     * overflow is not showing. It then passes the change on to the toolbar's N0 listener, if one
     * is set.
     */
    @Override
    public void onMenuChanged(MenuModel menuModel) {
        Toolbar toolbar = (Toolbar) this.target;
        OverflowPresenter overflowPresenter = toolbar.a.s0;
        if (overflowPresenter == null || !overflowPresenter.isOverflowShowing()) {
            // A CopyOnWriteArrayList iterates over a snapshot, so a provider added or removed
            // during a refresh cannot cause a ConcurrentModificationException.
            for (MenuContributor menuContributor : toolbar.F0.menuProviders) {
                ((MenuItemHolder) menuContributor).owner.refresh();
            }
        }
        MenuItemClickListener menuItemClickListener = toolbar.N0;
        if (menuItemClickListener != null) {
            menuItemClickListener.onMenuChanged(menuModel);
        }
    }

    @Override
    public MutableOptions getMutableOptions() {
        return (MutableOptions) this.target;
    }

    /**
     * Changes the given options in place. A target class that is already set must be
     * CameraPreviewUseCase. The capture type and target class are then always overwritten.
     */
    public StylusTextInputHandler(MutableOptions mutableOptions) {
        this.handlerKind = 4;
        this.target = mutableOptions;
        OptionKey classOption = TargetOptions.TARGET_CLASS_OPTION;
        Class targetClass = (Class) mutableOptions.getOption(classOption, null);
        if (targetClass != null && !targetClass.equals(CameraPreviewUseCase.class)) {
            DebugLogger.failWithParts("Invalid target class configuration for ", this, ": ", targetClass);
            // If the logger returns normally, throw null raises a NullPointerException, so a
            // mismatched class always stops construction.
            throw null;
        }
        mutableOptions.putOption(ConfigProvider.CAPTURE_TYPE_OPTION, UseCaseConfigFactory$CaptureType.STREAM_SHARING);
        mutableOptions.putOption(classOption, CameraPreviewUseCase.class);
        OptionKey nameOption = TargetOptions.TARGET_NAME_OPTION;
        // A name the caller already set is kept. Otherwise a name is generated from the canonical
        // class name, a hyphen and a random UUID, so separate instances get distinct names.
        if (mutableOptions.getOption(nameOption, null) == null) {
            mutableOptions.putOption(nameOption, CameraPreviewUseCase.class.getCanonicalName() + "-" + UUID.randomUUID());
        }
    }

    /**
     * gateway must be the client and handle the completion handle. The handle is wrapped in a
     * ResultHolder, whose binder goes to the service along with the stored request.
     */
    @Override
    public void accept(final Object gateway, final Object handle) {
        final ClientGateway client = (ClientGateway) gateway;
        final CompletionHandle completionHandle = (CompletionHandle) handle;
        final ResultHolder resultHolder = new ResultHolder(completionHandle, 0);
        final ParcelTransport parcelTransport = (ServiceProxy) client.q();
        final ApiFeatureRequest apiFeatureRequest = (ApiFeatureRequest) this.target;
        Parcel parcel = parcelTransport.obtainData();
        // Parcel contents are read back in the order they were written, so the binder is written
        // before the request.
        ParcelWriter.writeBinder(parcel, resultHolder);
        ParcelWriter.writeParcelable(parcel, apiFeatureRequest);
        parcelTransport.transact(1, parcel);
    }

    @Override
    public ConfigProvider buildConfig() {
        // Builds the config from ContextUtils.copyOf applied to the target options, not from the
        // live MutableOptions object.
        return new ContextConfig(ContextUtils.copyOf((MutableOptions) this.target));
    }

    // Runs the configured scramble steps over the input and returns the first five bytes of the resulting state.
    public byte[] mixBytes(byte[] input) {
        String error;
        ac state = new ac(40);
        state.e();
        int length = input.length;
        ScrambleStep[] steps = (ScrambleStep[]) this.target;
        // Reserves room for the input, one 5-byte slot per step and one more slot. For example, 2
        // steps and a 10-byte input give 3*5+10 = 25.
        int paddedLength = (steps.length + 1) * 5 + length;
        // An empty input takes the failure branch. A null input would already throw at input.length
        // above.
        if (input.length != 0) {
            // The sum can only be negative if it overflows int, so overflow is the only case this
            // check rejects.
            if (paddedLength >= 0) {
                byte[] buffer = Arrays.copyOf(input, paddedLength);
                // The padding that copyOf adds is zero-filled. The initial state is written right
                // after the input, at offset 10 in the example.
                ByteUtils.writeAt(buffer, input.length, state.d());
                int i = 0;
                while (i < steps.length) {
                    ScrambleStep scrambleStep = steps[i];
                    i++;
                    // i has already been incremented, so in the example step 1 uses end 15 and
                    // step 2 uses end 20. Each step derives from the buffer up to its own slot,
                    // and the slot before it holds the state written by the previous step.
                    int end = i * 5 + input.length;
                    ac derived = scrambleStep.derive(end, buffer);
                    int offset = scrambleStep.offset;
                    int width = scrambleStep.length;
                    int mode = scrambleStep.mode;
                    // Only the state bytes from offset to offset + width are combined with the
                    // derived value.
                    ac slice = state.g(offset, offset + width);
                    // mode picks the combining method applied to the slice. Any mode outside 0 to
                    // 3 uses the same method as mode 1.
                    if (mode == 0) {
                        slice.c(derived);
                    } else if (mode == 1) {
                        slice.h(derived);
                    } else if (mode == 2) {
                        slice.l(derived);
                    } else if (mode == 3) {
                        slice.f(derived);
                    } else {
                        slice.h(derived);
                    }
                    // Copies the combined slice back one byte at a time, so state bytes outside
                    // the slice keep their values.
                    for (int bit = 0; bit < width; bit++) {
                        state.b(offset + bit, slice.i(bit));
                    }
                    // Stores the updated state in this step's slot, where the next step's derive
                    // call reads it.
                    ByteUtils.writeAt(buffer, end, state.d());
                }
                // Only the first five bytes of the final state are returned.
                return Arrays.copyOf(state.d(), 5);
            }
            error = "length should be more than zero!";
        } else {
            error = "original array should not be null or empty";
        }
        // Reached for an empty input or an overflowing length. If failWithMessage returns
        // normally, the caller gets null.
        DebugLogger.failWithMessage(error);
        return null;
    }

    /**
     * Looks up two levels deep: target is another instance of this class, and that instance's
     * target is the CompletionHandle. Its pending task is completed whatever the result holds.
     */
    @Override
    public void onResult(Object result) {
        ((CompletionHandle) ((StylusTextInputHandler) this.target).target).pending.complete();
    }

    public int getForceDark() {
        return ((WebSettingsBoundaryInterface) this.target).getForceDark();
    }

    /**
     * Returns the info from the first of the two factories that supports cls, so the factory at
     * index 0 wins when both do. The loop always stops at 2, not at the array length, so target
     * must hold at least two factories.
     */
    @Override
    public Base messageInfoFor(Class cls) {
        int i = 0;
        while (true) {
            MessageFactory[] factories = (MessageFactory[]) this.target;
            // If both factories decline, the lookup throws with the class name in the message
            // instead of returning null.
            if (i >= 2) {
                throw new UnsupportedOperationException("No factory is available for message type: ".concat(cls.getName()));
            }
            MessageFactory messageFactory = factories[i];
            if (messageFactory.isSupported(cls)) {
                return messageFactory.messageInfoFor(cls);
            }
            i++;
        }
    }

    public boolean getSafeBrowsingEnabled() {
        return ((WebSettingsBoundaryInterface) this.target).getSafeBrowsingEnabled();
    }

    public boolean getEnterpriseAuthenticationAppLinkPolicyEnabled() {
        return ((WebSettingsBoundaryInterface) this.target).getEnterpriseAuthenticationAppLinkPolicyEnabled();
    }

    public boolean isAlgorithmicDarkeningAllowed() {
        return ((WebSettingsBoundaryInterface) this.target).isAlgorithmicDarkeningAllowed();
    }

    /**
     * Runs the same two-factory scan as messageInfoFor. It answers true as soon as either factory
     * supports cls, and false otherwise.
     */
    @Override
    public boolean isSupported(Class cls) {
        int i = 0;
        while (true) {
            MessageFactory[] factories = (MessageFactory[]) this.target;
            if (i >= 2) {
                return false;
            }
            if (factories[i].isSupported(cls)) {
                return true;
            }
            i++;
        }
    }

    public void setAlgorithmicDarkeningAllowed(boolean allowed) {
        ((WebSettingsBoundaryInterface) this.target).setAlgorithmicDarkeningAllowed(allowed);
    }

    public void setEnterpriseAuthenticationAppLinkPolicyEnabled(boolean enabled) {
        ((WebSettingsBoundaryInterface) this.target).setEnterpriseAuthenticationAppLinkPolicyEnabled(enabled);
    }

    public void setForceDark(int forceDark) {
        ((WebSettingsBoundaryInterface) this.target).setForceDark(forceDark);
    }

    public void setForceDarkBehavior(int behavior) {
        ((WebSettingsBoundaryInterface) this.target).setForceDarkBehavior(behavior);
    }

    /**
     * Every branch replies exactly once through methodResult, except when the relevant handler is
     * null. In that case the method returns without sending any reply.
     */
    @Override
    public void onMethodCall(ChannelCall channelCall, MethodResult methodResult) {
        // Kind 0 serves the Scribe methods, and every other kind serves the TextInput methods.
        switch (this.handlerKind) {
            case 0:
                ScribeHolder scribeHolder = (ScribeHolder) this.target;
                // With no handler attached, the call is dropped and no reply is sent.
                if (scribeHolder.handler != null) {
                    String method = channelCall.method;
                    switch (method) {
                        case "Scribe.isStylusHandwritingAvailable":
                            // The availability query exists only from API 34, so older devices get
                            // an error reply, not false.
                            if (Build.VERSION.SDK_INT < Build.VERSION_CODES.UPSIDE_DOWN_CAKE) {
                                methodResult.error("error", "Requires API level 34 or higher.", null);
                                return;
                            }
                            try {
                                Boolean available = ((InputMethodManager) ((InputHandlerHolder) scribeHolder.handler).primary).isStylusHandwritingAvailable();
                                methodResult.success(available);
                                return;
                            } catch (IllegalStateException e) {
                                methodResult.error("error", e.getMessage(), null);
                                return;
                            }
                        case "Scribe.isFeatureAvailable":
                            try {
                                InputHandlerHolder holder = (InputHandlerHolder) scribeHolder.handler;
                                boolean featureAvailable = false;
                                // Unlike isStylusHandwritingAvailable, this method answers false
                                // below API 34 rather than replying with an error.
                                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.UPSIDE_DOWN_CAKE) {
                                    featureAvailable = ((InputMethodManager) holder.primary).isStylusHandwritingAvailable();
                                }
                                methodResult.success(featureAvailable);
                                return;
                            } catch (IllegalStateException e) {
                                methodResult.error("error", e.getMessage(), null);
                                return;
                            }
                        case "Scribe.startStylusHandwriting":
                            // Starting handwriting needs API 33. It is started on the view held in
                            // the handler holder's secondary slot.
                            if (Build.VERSION.SDK_INT < Build.VERSION_CODES.TIRAMISU) {
                                methodResult.error("error", "Requires API level 33 or higher.", null);
                                return;
                            }
                            try {
                                InputHandlerHolder holder = (InputHandlerHolder) scribeHolder.handler;
                                ((InputMethodManager) holder.primary).startStylusHandwriting((View) holder.secondary);
                                methodResult.success(null);
                                return;
                            } catch (IllegalStateException e) {
                                methodResult.error("error", e.getMessage(), null);
                                return;
                            }
                        default:
                            methodResult.notImplemented();
                            return;
                    }
                }
                return;
            default:
                b plugin = (b) ((InputHandlerHolder) this.target).secondary;
                // With no text input plugin attached, the call is dropped and no reply is sent.
                if (plugin != null) {
                    String method = channelCall.method;
                    Object arguments = channelCall.arguments;
                    switch (method) {
                        case "TextInput.show":
                            d showState = plugin.a;
                            InputMethodManager inputMethodManager = showState.b;
                            View view = showState.a;
                            EditingState editingState = showState.f;
                            // When the current input type is NONE, show calls showState.f() and hides
                            // the soft keyboard instead of showing it.
                            if (editingState != null && editingState.inputType.type == TextInputChannel$TextInputType.NONE) {
                                showState.f();
                                inputMethodManager.hideSoftInputFromWindow(view.getApplicationWindowToken(), 0);
                            } else {
                                // The view is given focus first, and then the soft keyboard is
                                // requested for it.
                                view.requestFocus();
                                inputMethodManager.showSoftInput(view, 0);
                            }
                            methodResult.success(null);
                            return;
                        case "TextInput.setPlatformViewClient":
                            try {
                                JSONObject client = (JSONObject) arguments;
                                // platformViewId is required, and a missing value becomes an error
                                // reply through JSONException. usesVirtualDisplay defaults to
                                // false.
                                int platformViewId = client.getInt("platformViewId");
                                plugin.f(platformViewId, client.optBoolean("usesVirtualDisplay", false));
                                methodResult.success(null);
                                return;
                            } catch (JSONException e) {
                                methodResult.error("error", e.getMessage(), null);
                                return;
                            }
                        case "TextInput.clearClient":
                            plugin.a();
                            methodResult.success(null);
                            return;
                        case "TextInput.requestAutofill":
                            d autofillState = plugin.a;
                            View autofillView = autofillState.a;
                            // Notifying autofill needs API 26 and non-null autofillState.c and autofillState.g.
                            // Otherwise the call still succeeds but does nothing.
                            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O && autofillState.c != null && autofillState.g != null) {
                                // The field's unique identifier is hashed to produce the virtual
                                // child id passed to notifyViewEntered.
                                String uniqueIdentifier = (String) autofillState.f.autofill.uniqueIdentifier;
                                int[] location = new int[2];
                                autofillView.getLocationOnScreen(location);
                                // Copies the rectangle in autofillState.m and shifts it by the view's
                                // position on screen. For example, a view at (100, 200) turns (10,
                                // 20, 50, 60) into (110, 220, 150, 260).
                                Rect rect = new Rect(autofillState.m);
                                rect.offset(location[0], location[1]);
                                autofillState.c.notifyViewEntered(autofillView, uniqueIdentifier.hashCode(), rect);
                            }
                            methodResult.success(null);
                            return;
                        case "TextInput.setEditableSizeAndTransform":
                            try {
                                JSONObject size = (JSONObject) arguments;
                                double width = size.getDouble("width");
                                double height = size.getDouble("height");
                                // transform must contain at least 16 numbers, and the first 16 are
                                // passed on. A shorter array makes getDouble throw, and that
                                // becomes an error reply.
                                JSONArray transformValues = size.getJSONArray("transform");
                                double[] transform = new double[16];
                                int i = 0;
                                while (i < 16) {
                                    transform[i] = transformValues.getDouble(i);
                                    i++;
                                }
                                plugin.d(width, height, transform);
                                methodResult.success(null);
                                return;
                            } catch (JSONException e) {
                                methodResult.error("error", e.getMessage(), null);
                                return;
                            }
                        case "TextInput.setEditingState":
                            try {
                                plugin.e(EditingStateParser.fromJson((JSONObject) arguments));
                                methodResult.success(null);
                                return;
                            } catch (JSONException e) {
                                methodResult.error("error", e.getMessage(), null);
                                return;
                            }
                        case "TextInput.sendAppPrivateCommand":
                            try {
                                JSONObject command = (JSONObject) arguments;
                                // action and data are both required keys. An empty data string is
                                // sent as a null bundle, not an empty one.
                                String action = command.getString("action");
                                String data = command.getString("data");
                                Bundle bundle;
                                if (data != null && !data.isEmpty()) {
                                    bundle = new Bundle();
                                    bundle.putString("data", data);
                                } else {
                                    bundle = null;
                                }
                                d commandState = plugin.a;
                                commandState.b.sendAppPrivateCommand(commandState.a, action, bundle);
                                methodResult.success(null);
                                return;
                            } catch (JSONException e) {
                                methodResult.error("error", e.getMessage(), null);
                                return;
                            }
                        case "TextInput.setClient":
                            try {
                                // The arguments are a two-element array: the client id at index 0
                                // and the configuration object at index 1. A parse failure,
                                // including NoSuchFieldException from EditingState.fromJson,
                                // becomes an error reply.
                                JSONArray clientArguments = (JSONArray) arguments;
                                plugin.c(clientArguments.getInt(0), EditingState.fromJson(clientArguments.getJSONObject(1)));
                                methodResult.success(null);
                                return;
                            } catch (JSONException | NoSuchFieldException e) {
                                methodResult.error("error", e.getMessage(), null);
                                return;
                            }
                        case "TextInput.finishAutofillContext":
                            // true commits the autofill session and false cancels it. Below API
                            // 26, or without an autofill manager, nothing happens, but success is
                            // still reported.
                            boolean commit = ((Boolean) arguments).booleanValue();
                            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                                AutofillManager autofillManager = plugin.a.c;
                                if (autofillManager != null) {
                                    if (commit) {
                                        autofillManager.commit();
                                    } else {
                                        autofillManager.cancel();
                                    }
                                }
                            }
                            methodResult.success(null);
                            return;
                        case "TextInput.hide":
                            plugin.b();
                            methodResult.success(null);
                            return;
                        default:
                            methodResult.notImplemented();
                            return;
                    }
                }
                return;
        }
    }

    /**
     * Forwards the click to the toolbar's N0 listener, and reports false when no listener is set.
     */
    @Override
    public boolean onItemSelected(MenuModel menuModel, MenuItem menuItem) {
        MenuItemClickListener menuItemClickListener = ((Toolbar) this.target).N0;
        return menuItemClickListener != null && menuItemClickListener.onItemSelected(menuModel, menuItem);
    }

    public void setRequestedWithHeaderOriginAllowList(Set allowList) {
        ((WebSettingsBoundaryInterface) this.target).setRequestedWithHeaderOriginAllowList(allowList);
    }

    public void setSafeBrowsingEnabled(boolean enabled) {
        ((WebSettingsBoundaryInterface) this.target).setSafeBrowsingEnabled(enabled);
    }

    /**
     * target stays null here until a caller assigns the public field.
     */
    public StylusTextInputHandler() {
        this.handlerKind = 11;
    }

    /**
     * The caller picks the kind and must pass a target of the type that the intended methods cast
     * to.
     */
    public StylusTextInputHandler(int kind, Object target) {
        this.handlerKind = kind;
        this.target = target;
    }

    /**
     * Only the request is stored; the clientBuilder argument is not kept.
     */
    public StylusTextInputHandler(ClientBuilder clientBuilder, ApiFeatureRequest apiFeatureRequest) {
        this.handlerKind = 13;
        this.target = apiFeatureRequest;
    }

    /**
     * Registers this instance as the handler of a Flutter message channel that uses StandardCodec.
     * Kind 3 listens on flutter/spellcheck and any other kind on flutter/sensitivecontent. target
     * is left null.
     */
    public StylusTextInputHandler(MessageBus messageBus, int kind) {
        this.handlerKind = kind;
        switch (kind) {
            case 3:
                new MessageChannel(messageBus, "flutter/spellcheck", StandardCodec.INSTANCE).setHandler(new ChannelHandler(5, this));
                return;
            default:
                new MessageChannel(messageBus, "flutter/sensitivecontent", StandardCodec.INSTANCE).setHandler(new ChannelHandler(3, this));
                return;
        }
    }
}
