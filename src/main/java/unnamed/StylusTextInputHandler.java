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
import java.util.concurrent.CopyOnWriteArrayList;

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
            for (MenuContributor menuContributor : (CopyOnWriteArrayList<MenuContributor>) toolbar.F0.menuProviders) {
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
        OptionKey optionKey = TargetOptions.TARGET_CLASS_OPTION;
        Class cls = (Class) mutableOptions.getOption(optionKey, null);
        if (cls != null && !cls.equals(CameraPreviewUseCase.class)) {
            DebugLogger.failWithParts("Invalid target class configuration for ", this, ": ", cls);
            // If the logger returns normally, throw null raises a NullPointerException, so a
            // mismatched class always stops construction.
            throw null;
        }
        UseCaseConfigFactory$CaptureType useCaseConfigFactory$CaptureType = UseCaseConfigFactory$CaptureType.STREAM_SHARING;
        mutableOptions.putOption(ConfigProvider.CAPTURE_TYPE_OPTION, useCaseConfigFactory$CaptureType);
        mutableOptions.putOption(optionKey, CameraPreviewUseCase.class);
        OptionKey optionKey2 = TargetOptions.TARGET_NAME_OPTION;
        // A name the caller already set is kept. Otherwise a name is generated from the canonical
        // class name, a hyphen and a random UUID, so separate instances get distinct names.
        if (mutableOptions.getOption(optionKey2, null) == null) {
            mutableOptions.putOption(optionKey2, CameraPreviewUseCase.class.getCanonicalName() + "-" + UUID.randomUUID());
        }
    }

    /**
     * obj must be the client and obj2 the completion handle. The handle is wrapped in a
     * ResultHolder, whose binder goes to the service along with the stored request.
     */
    @Override
    public void accept(final Object obj, final Object obj2) {
        final com.google.android.gms.common.internal.a client = (ClientGateway) obj;
        final CompletionHandle completionHandle = (CompletionHandle) obj2;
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
    public byte[] mixBytes(byte[] bArr) {
        String str;
        ac acVar = new ac(40);
        acVar.e();
        int length = bArr.length;
        ScrambleStep[] scrambleStepArr = (ScrambleStep[]) this.target;
        // Reserves room for the input, one 5-byte slot per step and one more slot. For example, 2
        // steps and a 10-byte input give 3*5+10 = 25.
        int paddedLength = (scrambleStepArr.length + 1) * 5 + length;
        // An empty input takes the failure branch. A null input would already throw at bArr.length
        // above.
        if (bArr.length != 0) {
            // The sum can only be negative if it overflows int, so overflow is the only case this
            // check rejects.
            if (paddedLength >= 0) {
                byte[] copyOf = Arrays.copyOf(bArr, paddedLength);
                // The padding that copyOf adds is zero-filled. The initial state is written right
                // after the input, at offset 10 in the example.
                ByteUtils.writeAt(copyOf, bArr.length, acVar.d());
                int i = 0;
                while (i < scrambleStepArr.length) {
                    ScrambleStep scrambleStep = scrambleStepArr[i];
                    i++;
                    // i has already been incremented, so in the example step 1 uses end 15 and
                    // step 2 uses end 20. Each step derives from the buffer up to its own slot,
                    // and the slot before it holds the state written by the previous step.
                    int end = i * 5 + bArr.length;
                    ac derived = scrambleStep.derive(end, copyOf);
                    int offset = scrambleStep.offset;
                    int width = scrambleStep.length;
                    int mode = scrambleStep.mode;
                    // Only the state bytes from offset to offset + width are combined with the
                    // derived value.
                    ac slice = acVar.g(offset, offset + width);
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
                    for (int i5 = 0; i5 < width; i5++) {
                        acVar.b(offset + i5, slice.i(i5));
                    }
                    // Stores the updated state in this step's slot, where the next step's derive
                    // call reads it.
                    ByteUtils.writeAt(copyOf, end, acVar.d());
                }
                // Only the first five bytes of the final state are returned.
                return Arrays.copyOf(acVar.d(), 5);
            }
            str = "length should be more than zero!";
        } else {
            str = "original array should not be null or empty";
        }
        // Reached for an empty input or an overflowing length. If failWithMessage returns
        // normally, the caller gets null.
        DebugLogger.failWithMessage(str);
        return null;
    }

    /**
     * Looks up two levels deep: target is another instance of this class, and that instance's
     * target is the CompletionHandle. Its pending task is completed whatever obj holds.
     */
    @Override
    public void onResult(Object obj) {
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
            MessageFactory[] messageFactoryArr = (MessageFactory[]) this.target;
            // If both factories decline, the lookup throws with the class name in the message
            // instead of returning null.
            if (i >= 2) {
                throw new UnsupportedOperationException("No factory is available for message type: ".concat(cls.getName()));
            }
            MessageFactory messageFactory = messageFactoryArr[i];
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
            MessageFactory[] messageFactoryArr = (MessageFactory[]) this.target;
            if (i >= 2) {
                return false;
            }
            if (messageFactoryArr[i].isSupported(cls)) {
                return true;
            }
            i++;
        }
    }

    public void setAlgorithmicDarkeningAllowed(boolean z) {
        ((WebSettingsBoundaryInterface) this.target).setAlgorithmicDarkeningAllowed(z);
    }

    public void setEnterpriseAuthenticationAppLinkPolicyEnabled(boolean z) {
        ((WebSettingsBoundaryInterface) this.target).setEnterpriseAuthenticationAppLinkPolicyEnabled(z);
    }

    public void setForceDark(int i) {
        ((WebSettingsBoundaryInterface) this.target).setForceDark(i);
    }

    public void setForceDarkBehavior(int i) {
        ((WebSettingsBoundaryInterface) this.target).setForceDarkBehavior(i);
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
                    String str = channelCall.method;
                    switch (str) {
                        case "Scribe.isStylusHandwritingAvailable":
                            // The availability query exists only from API 34, so older devices get
                            // an error reply, not false.
                            if (Build.VERSION.SDK_INT < Build.VERSION_CODES.UPSIDE_DOWN_CAKE) {
                                ((MethodResultWrapper) methodResult).error("error", "Requires API level 34 or higher.", null);
                                return;
                            }
                            try {
                                Boolean available = ((InputMethodManager) ((InputHandlerHolder) scribeHolder.handler).primary).isStylusHandwritingAvailable();
                                ((MethodResultWrapper) methodResult).success(available);
                                return;
                            } catch (IllegalStateException e) {
                                ((MethodResultWrapper) methodResult).error("error", e.getMessage(), null);
                                return;
                            }
                        case "Scribe.isFeatureAvailable":
                            try {
                                InputHandlerHolder inputHandlerHolder2 = (InputHandlerHolder) scribeHolder.handler;
                                boolean featureAvailable = false;
                                // Unlike isStylusHandwritingAvailable, this method answers false
                                // below API 34 rather than replying with an error.
                                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.UPSIDE_DOWN_CAKE) {
                                    featureAvailable = ((InputMethodManager) inputHandlerHolder2.primary).isStylusHandwritingAvailable();
                                } else {
                                    inputHandlerHolder2.getClass();
                                }
                                ((MethodResultWrapper) methodResult).success(featureAvailable);
                                return;
                            } catch (IllegalStateException e2) {
                                ((MethodResultWrapper) methodResult).error("error", e2.getMessage(), null);
                                return;
                            }
                        case "Scribe.startStylusHandwriting":
                            // Starting handwriting needs API 33. It is started on the view held in
                            // the handler holder's secondary slot.
                            if (Build.VERSION.SDK_INT < Build.VERSION_CODES.TIRAMISU) {
                                ((MethodResultWrapper) methodResult).error("error", "Requires API level 33 or higher.", null);
                                return;
                            }
                            try {
                                InputHandlerHolder inputHandlerHolder3 = (InputHandlerHolder) scribeHolder.handler;
                                ((InputMethodManager) inputHandlerHolder3.primary).startStylusHandwriting((View) inputHandlerHolder3.secondary);
                                ((MethodResultWrapper) methodResult).success(null);
                                return;
                            } catch (IllegalStateException e3) {
                                ((MethodResultWrapper) methodResult).error("error", e3.getMessage(), null);
                                return;
                            }
                        default:
                            ((MethodResultWrapper) methodResult).notImplemented();
                            return;
                    }
                }
                return;
            default:
                b bVar = (b) ((InputHandlerHolder) this.target).secondary;
                // With no text input plugin attached, the call is dropped and no reply is sent.
                if (bVar != null) {
                    String str2 = channelCall.method;
                    Object obj = channelCall.arguments;
                    switch (str2) {
                        case "TextInput.show":
                            d dVar = bVar.a;
                            InputMethodManager inputMethodManager = dVar.b;
                            View view = dVar.a;
                            EditingState editingState = dVar.f;
                            // When the current input type is NONE, show calls dVar.f() and hides
                            // the soft keyboard instead of showing it.
                            if (editingState != null && editingState.inputType.type == TextInputChannel$TextInputType.NONE) {
                                dVar.f();
                                inputMethodManager.hideSoftInputFromWindow(view.getApplicationWindowToken(), 0);
                            } else {
                                // The view is given focus first, and then the soft keyboard is
                                // requested for it.
                                view.requestFocus();
                                inputMethodManager.showSoftInput(view, 0);
                            }
                            ((MethodResultWrapper) methodResult).success(null);
                            return;
                        case "TextInput.setPlatformViewClient":
                            try {
                                JSONObject jSONObject = (JSONObject) obj;
                                // platformViewId is required, and a missing value becomes an error
                                // reply through JSONException. usesVirtualDisplay defaults to
                                // false.
                                int i3 = jSONObject.getInt("platformViewId");
                                bVar.f(i3, jSONObject.optBoolean("usesVirtualDisplay", false));
                                ((MethodResultWrapper) methodResult).success(null);
                                return;
                            } catch (JSONException e4) {
                                ((MethodResultWrapper) methodResult).error("error", e4.getMessage(), null);
                                return;
                            }
                        case "TextInput.clearClient":
                            bVar.a();
                            ((MethodResultWrapper) methodResult).success(null);
                            return;
                        case "TextInput.requestAutofill":
                            d dVar2 = bVar.a;
                            View view2 = dVar2.a;
                            // Notifying autofill needs API 26 and non-null dVar2.c and dVar2.g.
                            // Otherwise the call still succeeds but does nothing.
                            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O && dVar2.c != null && dVar2.g != null) {
                                // The field's unique identifier is hashed to produce the virtual
                                // child id passed to notifyViewEntered.
                                String str4 = (String) dVar2.f.autofill.uniqueIdentifier;
                                int[] iArr = new int[2];
                                view2.getLocationOnScreen(iArr);
                                // Copies the rectangle in dVar2.m and shifts it by the view's
                                // position on screen. For example, a view at (100, 200) turns (10,
                                // 20, 50, 60) into (110, 220, 150, 260).
                                Rect rect = new Rect(dVar2.m);
                                rect.offset(iArr[0], iArr[1]);
                                dVar2.c.notifyViewEntered(view2, str4.hashCode(), rect);
                            }
                            ((MethodResultWrapper) methodResult).success(null);
                            return;
                        case "TextInput.setEditableSizeAndTransform":
                            try {
                                JSONObject jSONObject2 = (JSONObject) obj;
                                double d = jSONObject2.getDouble("width");
                                double d2 = jSONObject2.getDouble("height");
                                // transform must contain at least 16 numbers, and the first 16 are
                                // passed on. A shorter array makes getDouble throw, and that
                                // becomes an error reply.
                                JSONArray jSONArray = jSONObject2.getJSONArray("transform");
                                double[] dArr = new double[16];
                                int i2 = 0;
                                while (i2 < 16) {
                                    dArr[i2] = jSONArray.getDouble(i2);
                                    i2++;
                                }
                                bVar.d(d, d2, dArr);
                                ((MethodResultWrapper) methodResult).success(null);
                                return;
                            } catch (JSONException e5) {
                                ((MethodResultWrapper) methodResult).error("error", e5.getMessage(), null);
                                return;
                            }
                        case "TextInput.setEditingState":
                            try {
                                bVar.e(EditingStateParser.fromJson((JSONObject) obj));
                                ((MethodResultWrapper) methodResult).success(null);
                                return;
                            } catch (JSONException e6) {
                                ((MethodResultWrapper) methodResult).error("error", e6.getMessage(), null);
                                return;
                            }
                        case "TextInput.sendAppPrivateCommand":
                            try {
                                JSONObject jSONObject3 = (JSONObject) obj;
                                // action and data are both required keys. An empty data string is
                                // sent as a null bundle, not an empty one.
                                String string = jSONObject3.getString("action");
                                String string2 = jSONObject3.getString("data");
                                Bundle bundle;
                                if (string2 != null && !string2.isEmpty()) {
                                    bundle = new Bundle();
                                    bundle.putString("data", string2);
                                } else {
                                    bundle = null;
                                }
                                d dVar3 = bVar.a;
                                dVar3.b.sendAppPrivateCommand(dVar3.a, string, bundle);
                                ((MethodResultWrapper) methodResult).success(null);
                                return;
                            } catch (JSONException e7) {
                                ((MethodResultWrapper) methodResult).error("error", e7.getMessage(), null);
                                return;
                            }
                        case "TextInput.setClient":
                            try {
                                // The arguments are a two-element array: the client id at index 0
                                // and the configuration object at index 1. A parse failure,
                                // including NoSuchFieldException from EditingState.fromJson,
                                // becomes an error reply.
                                JSONArray jSONArray2 = (JSONArray) obj;
                                bVar.c(jSONArray2.getInt(0), EditingState.fromJson(jSONArray2.getJSONObject(1)));
                                ((MethodResultWrapper) methodResult).success(null);
                                return;
                            } catch (JSONException | NoSuchFieldException e8) {
                                ((MethodResultWrapper) methodResult).error("error", e8.getMessage(), null);
                                return;
                            }
                        case "TextInput.finishAutofillContext":
                            bVar.getClass();
                            // true commits the autofill session and false cancels it. Below API
                            // 26, or without an autofill manager, nothing happens, but success is
                            // still reported.
                            boolean booleanValue = ((Boolean) obj).booleanValue();
                            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                                AutofillManager autofillManager = bVar.a.c;
                                if (autofillManager != null) {
                                    if (booleanValue) {
                                        autofillManager.commit();
                                    } else {
                                        autofillManager.cancel();
                                    }
                                }
                            }
                            ((MethodResultWrapper) methodResult).success(null);
                            return;
                        case "TextInput.hide":
                            bVar.b();
                            ((MethodResultWrapper) methodResult).success(null);
                            return;
                        default:
                            ((MethodResultWrapper) methodResult).notImplemented();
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

    public void setRequestedWithHeaderOriginAllowList(Set set) {
        ((WebSettingsBoundaryInterface) this.target).setRequestedWithHeaderOriginAllowList(set);
    }

    public void setSafeBrowsingEnabled(boolean z) {
        ((WebSettingsBoundaryInterface) this.target).setSafeBrowsingEnabled(z);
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
    public StylusTextInputHandler(int i, Object obj) {
        this.handlerKind = i;
        this.target = obj;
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
    public StylusTextInputHandler(MessageBus messageBus, int i) {
        this.handlerKind = i;
        switch (i) {
            case 3:
                final ChannelHandler channelHandler = new ChannelHandler(5, this);
                new MessageChannel(messageBus, "flutter/spellcheck", StandardCodec.INSTANCE).setHandler(channelHandler);
                return;
            default:
                final ChannelHandler channelHandler2 = new ChannelHandler(3, this);
                new MessageChannel(messageBus, "flutter/sensitivecontent", StandardCodec.INSTANCE).setHandler(channelHandler2);
                return;
        }
    }
}
