/*
 * Robolectric tests that run the plugin through its application start, game activity, protocol
 * screen and ad module, then check the outcome through vivo SDK class fields, the TOMATO log,
 * views on screen and the answers caught by mCB. Most tests begin with startGame, which fixes the
 * stored consent before the activity is built, because the protocol task run by PluginActivity's
 * onCreate depends on it. Module state is reached through the shared VivoModule instance and
 * through units from PluginControlDataCenter, the same objects the module keys its maps by.
 */
package com.quavoto.plugins.module.products;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.DialogInterface;
import android.os.Looper;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.quavoto.module.products.VivoModule;
import com.quavoto.plugin.plat.ChannelVIVO;
import com.quavoto.plugins.PluginActivity;
import com.quavoto.plugins.PluginControlDataCenter;
import com.quavoto.plugins.ProtocolTaskMsg;
import com.quavoto.plugins.R;
import com.quavoto.plugins.callbacks.BooleanResultCB;
import com.quavoto.plugins.item.ControlItem;
import com.quavoto.plugins.item.DisplayInfo;
import com.quavoto.plugins.module.NativeUtil;
import com.quavoto.plugins.module.SProduct;
import com.quavoto.plugins.module.SType;
import com.vivo.mobilead.manager.VivoAdManager;
import com.vivo.mobilead.video.VivoVideoAd;
import com.vivo.unionsdk.open.VivoUnionSDK;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowLog;

import java.time.Duration;

import protocol.ProtocolActivity;
import protocol.SharedInfoService;

@RunWith(RobolectricTestRunner.class)
public class PluginTest {
    private final Module mModule = VivoModule.getInstance();
    /**
     * Last answer caught by mCB; null means no answer yet.
     */
    private Boolean mResult = null;
    private final BooleanResultCB mCB = new BooleanResultCB() {
        @Override
        public void OnResult(boolean ret) {
            mResult = ret;
        }
    };

    /**
     * Stores consent first: with false the protocol screen is requested, with true the open-screen
     * ad plays.
     */
    private ActivityController<PluginActivity> startGame(boolean agreed) {
        SharedInfoService.getInstance(RuntimeEnvironment.getApplication()).setIsAgreeProtocol(agreed);
        return Robolectric.buildActivity(PluginActivity.class).setup();
    }

    private ControlItem unit(SType type) {
        // Gives the cached first unit, the very object the module uses as key in getAdView.
        return PluginControlDataCenter.findProductAllUnitsofType(SProduct.vivo, type, false).get(0);
    }

    private boolean logged(String msg) {
        // Matches whole messages only, among lines logged under the TOMATO tag.
        return ShadowLog.getLogsForTag("TOMATO").stream().anyMatch(item -> item.msg.equals(msg));
    }

    private PluginActivity answerProtocol(int button, int resultCode) {
        PluginActivity game = startGame(false).get();
        // The protocol screen must be opened for a result with request code 100, which
        // PluginActivity.onActivityResult checks.
        ShadowActivity.IntentForResult request = shadowOf(game).getNextStartedActivityForResult();
        assertEquals(ProtocolActivity.class.getName(), request.intent.getComponent().getClassName());
        assertEquals(100, request.requestCode);
        // Built from the captured intent since Robolectric does not start the activity itself.
        ProtocolActivity protocol = Robolectric.buildActivity(ProtocolActivity.class, request.intent).setup().get();
        protocol.findViewById(button).performClick();
        assertEquals(resultCode, shadowOf(protocol).getResultCode());
        // Feeds the answer back to the game as the system would, reaching onActivityResult.
        shadowOf(game).receiveResult(request.intent, resultCode, null);
        return game;
    }

    @Test
    public void applicationStartInitsAccountSdkWithConfiguredAppId() {
        // These fields can only have been set when the application started, since the test itself
        // starts nothing.
        assertEquals("105512345", VivoUnionSDK.appId);
        assertNotNull(VivoUnionSDK.orderHandler);
    }

    @Test
    public void loginAnswersWhetherRealNameIsVerified() {
        startGame(true);
        assertTrue(ChannelVIVO.getInstance().login(mCB));
        assertEquals(Boolean.TRUE, mResult);
        // Flipped for one login and restored before asserting, so a failed assert cannot leave it
        // false for later tests.
        VivoUnionSDK.realNameVerified = false;
        ChannelVIVO.getInstance().login(mCB);
        VivoUnionSDK.realNameVerified = true;
        assertEquals(Boolean.FALSE, mResult);
    }

    @Test
    public void loginAnswersFalseWhenRealNameQueryFails() {
        startGame(true);
        VivoUnionSDK.initSdk(RuntimeEnvironment.getApplication(), "", false);
        ChannelVIVO.getInstance().login(mCB);
        assertEquals(Boolean.FALSE, mResult); // login cancelled
        // Cleared so the next assert sees only the answer to the account event.
        mResult = null;
        // A login event for which the SDK holds no account: the real-name query fails.
        VivoUnionSDK.accountCallback.onVivoAccountLogin("user", "openid", "token");
        assertEquals(Boolean.FALSE, mResult);
    }

    @Test
    public void backShowsExitDialogAndOnlyConfirmFinishes() {
        PluginActivity game = startGame(true).get();
        pressBackAndClick(game, DialogInterface.BUTTON_NEGATIVE);
        // The negative button only dismisses; the game keeps running.
        assertFalse(game.isFinishing());
        pressBackAndClick(game, DialogInterface.BUTTON_POSITIVE);
        assertTrue(game.isFinishing());
    }

    private void pressBackAndClick(PluginActivity game, int button) {
        game.onBackPressed();
        ShadowAlertDialog.getLatestAlertDialog().getButton(button).performClick();
        // Runs work the click posted to the main looper, so finishing is visible to the assert.
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void applicationStartInitsAdsAndRegistersProtocolTask() {
        VivoAdManager manager = VivoAdManager.getInstance();
        assertEquals("a1b2c3d4", manager.appId);
        assertEquals("splash_0001", manager.hotSplashUnit);
        assertEquals(1, manager.hotSplashOrientation);
        // The ad module itself is the registered protocol task.
        assertSame(mModule, ProtocolTaskMsg.tasks.get("PROTOCOL_TASK"));
    }

    @Test
    public void agreeIsStoredAndStartGoesOn() {
        assertFalse(answerProtocol(R.id.protocol_agree, Activity.RESULT_OK).isFinishing());
        assertTrue(logged("onADDismissed"));
        PluginActivity next = Robolectric.buildActivity(PluginActivity.class).setup().get();
        // Consent is stored, so a fresh start requests no protocol screen.
        assertNull(shadowOf(next).getNextStartedActivityForResult());
    }

    @Test
    public void disagreeFinishesGame() {
        // Anything but RESULT_OK for request 100 finishes the game.
        assertTrue(answerProtocol(R.id.protocol_disagree, Activity.RESULT_CANCELED).isFinishing());
    }

    @Test
    public void splashPlaysOnceAgreed() {
        startGame(true);
        // With consent already stored, the splash is shown and dismissed without any user step.
        assertTrue(logged("onADPresent"));
        assertTrue(logged("onADDismissed"));
    }

    @Test
    public void interstitialAnswersTrueWhenClosed() {
        startGame(true);
        // Loads before play so a ready unit exists; the interstitial answers true once closed.
        mModule.loadAd(SType.ScreenAd);
        mModule.playAd(SType.ScreenAd, null, mCB);
        assertEquals(Boolean.TRUE, mResult);
    }

    @Test
    public void videoAnswersTrueAfterCompletion() {
        startGame(true);
        mModule.loadAd(SType.Video);
        mModule.playAd(SType.Video, null, mCB);
        assertEquals(Boolean.TRUE, mResult);
    }

    @Test
    public void videoClosedBeforeCompletionAnswersFalse() {
        startGame(true);
        mModule.loadAd(SType.Video);
        VivoVideoAd ad = (VivoVideoAd) mModule.getAdView(unit(SType.Video));
        // Protected field, reachable because the test shares Module's package; set to act as if
        // playAd were waiting.
        mModule.mPlayCB = mCB; // a play in progress
        ad.listener.onVideoStart();
        // Close comes without a completion event, so the play answers false.
        ad.listener.onVideoClose(3);
        assertEquals(Boolean.FALSE, mResult);
    }

    @Test
    public void bannerShownAtBottom() {
        PluginActivity game = startGame(true).get();
        mModule.loadAd(SType.Banner);
        // DisplayInfo is left at gravity 0, yet the banner is expected at the bottom.
        mModule.playAd(SType.Banner, new DisplayInfo(), mCB);
        View banner = (View) mModule.getAdView(unit(SType.Banner));
        // Attached to the activity's content frame.
        assertSame(game.findViewById(android.R.id.content), banner.getParent());
        assertEquals(Gravity.BOTTOM, ((FrameLayout.LayoutParams) banner.getLayoutParams()).gravity);
        assertEquals(Boolean.TRUE, mResult);
    }

    @Test
    public void playWithoutLoadedAdAnswersFalse() {
        startGame(true);
        VivoAdManager.getInstance().init(RuntimeEnvironment.getApplication(), ""); // every load fails
        mModule.loadAd(SType.Banner);
        // The load failed, so play answers false rather than waiting.
        mModule.playAd(SType.Banner, new DisplayInfo(), mCB);
        assertEquals(Boolean.FALSE, mResult);
    }

    @Test
    public void nativeLoadsAfterFirstSecondAndShowsInContainer() {
        PluginActivity game = startGame(true).get();
        mModule.loadAd(SType.Native);
        // Advances the main looper clock one second so the delayed native load finishes before
        // play.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        mModule.playAd(SType.Native, new DisplayInfo(), mCB);
        ViewGroup container = NativeUtil.getNativeContainer();
        assertEquals(1, container.getChildCount());
        // The shown view is a TextView carrying the native_ad string.
        assertEquals(game.getString(R.string.native_ad), ((TextView) container.getChildAt(0)).getText().toString());
    }

    @Test
    public void hotSplashShownOnResumeAndClearedOnClick() {
        // Pausing then resuming brings up the hot splash in the native container.
        startGame(true).pause().resume();
        ViewGroup container = NativeUtil.getNativeContainer();
        assertEquals(1, container.getChildCount());
        container.getChildAt(0).performClick();
        // A click on the splash empties the container.
        assertEquals(0, container.getChildCount());
    }
}
