/*
 * Connects the Unity game running in this activity to Android and HMS services. Unity calls its
 * public methods to show ads, report events, vibrate or leave the game, and most of that work is
 * posted to the UI thread. onCreate stores the static instance, starts a one-second banner tick
 * and calls hwInit. After a successful init the code checks for updates, shows the buoy and signs
 * in: silent sign-in first, then the sign-in screen, whose result returns through
 * onActivityResult, and then getCurrentPlayer. Replies reach Unity through UnitySendMessage using
 * the host names stored by setHostInfo. Pending flags such as hasVideoReward and hasResumeAd are
 * consumed in checkResumeAd.
 */
package com.braverex.jieya

import android.annotation.SuppressLint
import android.app.AlertDialog
import android.content.Intent
import android.os.Build
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.os.VibrationEffect
import android.os.Vibrator
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.widget.LinearLayout
import android.widget.Toast

import com.SignInCenter
import com.ads.HwUpdateCallback
import com.ads.v2.AdMgr
import com.ads.v2.AdStatistics
import com.ads.v2.SingleVideoAd
import com.huawei.hms.common.ApiException
import com.huawei.hms.jos.AntiAddictionCallback
import com.huawei.hms.jos.AppParams
import com.huawei.hms.jos.JosApps
import com.huawei.hms.jos.games.Games
import com.huawei.hms.support.account.AccountAuthManager
import com.huawei.hms.support.account.request.AccountAuthParams
import com.huawei.hms.support.account.request.AccountAuthParamsHelper
import com.huawei.hms.support.account.result.AccountAuthResult
import com.huawei.hms.utils.ResourceLoaderUtil
import com.protol.PrivacyPolicyActivity
import com.protol.SharedInfoService
import com.protol.TermsActivity
import com.unity3d.player.UnityPlayer
import com.unity3d.player.UnityPlayerActivity

import java.util.Timer
import java.util.TimerTask

import kotlin.system.exitProcess

import org.cocos2dx.javascript.hwEvent
import org.json.JSONException
import org.json.JSONObject

/**
 * The companion keeps a static reference to this activity so Unity-side calls can reach it, and
 * this suppresses the lint warning about holding an activity in a static field.
 */
@SuppressLint("StaticFieldLeak")
class CusActivity : UnityPlayerActivity() {
    /**
     * Stays null until onCreate assigns it; the vibrator() helper does nothing while it is null.
     */
    var vibrator: Vibrator? = null
    /**
     * Bound to the looper of the thread that builds the activity, the main thread, so runnables
     * posted from the Timer thread run on the UI thread.
     */
    var handler = Handler(Looper.myLooper()!!)
    /**
     * Written by onResume and onPause; read both by the Timer thread and by tickMethod on the main
     * thread.
     */
    private var paused = false
    private val timer = Timer()
    /**
     * Because it starts at 0, the first back press always shows the toast, since the current time
     * is far more than 2000 ms after 0.
     */
    var lastBackTimeMs: Long = 0
    /**
     * Set only after silent or interactive sign-in succeeds; isHWLogin returns it unless
     * Strategy.isCrazyAd() is true.
     */
    var bHwLoginOk = false
    /**
     * Name of the Unity GameObject and method for UnitySendMessage; both stay empty until
     * setHostInfo is called, and checkResumeAd sends no reward while csObjName is empty.
     */
    var csObjName = ""
    var csMethodName = ""
    var csObjNameIAP = ""
    var csMethodNameIAP = ""
    /**
     * The login overlay is created the first time addLoginLayer runs and never rebuilt;
     * removeLoginLayer only hides it.
     */
    private var view_login: View? = null
    /**
     * Consumed by checkResumeAd, which launches HwInitActivity with the ResumeAd extra unless ads
     * are removed, then clears the flag.
     */
    var hasResumeAd = false
    /**
     * Written on the UI thread by setAdRemove, which also saves it through SharedInfoService;
     * checkResumeAd reads it to skip the resume ad.
     */
    var adRemoved: Boolean = false
    var mIsPaidUser = false
    /**
     * Read and cleared by checkResumeAd, which then passes the stored video reason to Unity.
     */
    var hasVideoReward: Boolean = false // 标记视频奖励是否完成
    /**
     * Built in onCreate before hwInit, so checkUpdate never passes a null callback.
     */
    var callback: HwUpdateCallback? = null
    /**
     * Set when the user taps the login overlay.
     */
    var bLoginClicked = false



    companion object {
        @JvmStatic
        var gActivity: CusActivity? = null
        /**
         * Throws a NullPointerException through !! if called before any onCreate has stored
         * gActivity.
         */
        fun instance(): CusActivity {
            return gActivity!!
        }
    }

    /**
     * API 26 and above uses a one-shot VibrationEffect at default amplitude; older versions use
     * the plain millisecond overload. The default is 100 ms.
     */
    fun vibrator(ms: Long = 100) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            vibrator?.vibrate(VibrationEffect.createOneShot(ms, VibrationEffect.DEFAULT_AMPLITUDE))
        } else vibrator?.vibrate(ms)
    }

    /**
     * When true, the four dialog-ad show and hide methods return before doing anything.
     */
    val isInExam: Boolean
        get() = App.instance().bInExam

    private var _playerId = ""
    /**
     * Returned by playerName until getCurrentPlayer succeeds and replaces it with the display
     * name.
     */
    private var _playerName = "玩家"

    val isLogDebug: Boolean
        get() {
            return false
        }

    val isUiDebug: Boolean
        get() {
            return false
        }

    /**
     * Always returns _playerId, which stays empty until getCurrentPlayer succeeds.
     */
    val playerId: String
        get() {
            if (_playerId.isEmpty()){
                return ""
            }
            return _playerId
        }

    val playerName: String
        get() {
            return _playerName
        }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // gActivity is stored first so that instance() works for anything called later, such as
        // initAds.
        gActivity = this
        vibrator = getSystemService(VIBRATOR_SERVICE) as Vibrator
        hwEvent.getInstance().initOCPX(this)
        MyLog.info("App.instance().bSmallPhone:" + App.instance().bSmallPhone)
        // mAdStatistics is created by its property initializer when the object is built, so it
        // exists here even though it is declared at the end of the class.
        this.mAdStatistics.Init(this)
        // Timer runs on its own thread, so each one-second tick is posted through handler to the
        // main looper instead of touching ads directly; ticks are dropped while paused.
        timer.schedule(object : TimerTask() {
            override fun run() {
                if (paused) return
                handler.post(tickMethod)
            }
        }, 0, 1000)


        callback = HwUpdateCallback(this@CusActivity)

        hwInit()
    }



    /**
     * Starts the JOS app client with the default game auth parameters and registers an
     * anti-addiction callback that ends the process. The success and failure listeners run later,
     * so the second log line usually prints before them. Retry paths call it again: the network
     * dialog, the 907135003 branch and the update prompt.
     */
    fun hwInit() {
        val mHuaweiIdAuthParams = AccountAuthParams.DEFAULT_AUTH_REQUEST_PARAM_GAME
        val client = JosApps.getJosAppsClient(this)
        MyLog.info("my-hms init 1111")
        ResourceLoaderUtil.setmContext(this) // Provide the context to the HMS Core SDK.
        // Exit the game when the anti-addiction check asks for it.
        val task = client.init(AppParams(mHuaweiIdAuthParams, AntiAddictionCallback { exitProcess(0) }))
        task.addOnSuccessListener { MyLog.info("myhms init success")

            checkUpdate()
            // Must be set before checkHwLogin, which returns early while it is false; onResume and
            // onPause also only touch the buoy once it is true.
            Strategy.bHwHasInit = true

            Games.getBuoyClient(this).showFloatWindow()
            checkHwLogin()

        }.addOnFailureListener { e -> // hms app interface call failed.
            MyLog.info("myhms init failed")
            // Only ApiException failures are handled; any other exception is neither retried nor
            // treated as fatal.
            if (e is ApiException) {
                val rtnCode = e.statusCode
                MyLog.info("myhms-error-code:$rtnCode")
                // 7401 is only logged; 7002 opens the retry dialog; 907135003 calls hwInit again
                // straight away, so each repeat of that code starts another init; every other
                // ApiException code exits the process.
                if (rtnCode == 7401) {
                    MyLog.info("has reject the protocol")
                } else if (rtnCode == 7002) {
                    MyLog.info("network error")
                    hwShowNetWorkTipDialog()
                } else if (rtnCode == 907135003){
                    MyLog.info("init statusCode=$rtnCode")
                    hwInit()
                }else {
                    exitProcess(0)
                }
            }
        }
        MyLog.info("my-hms init 2222")
    }

    /**
     * 显示网络异常的弹框，可重试初始化或退出应用。
     */
    private fun hwShowNetWorkTipDialog() {
        // Because the dialog cannot be cancelled, the user has to choose between retrying hwInit
        // and exiting the process.
        AlertDialog.Builder(this)
            .setTitle("提示")
            .setCancelable(false)
            .setMessage("当前网络环境异常，无法正常登陆，请检查网络.")
            .setPositiveButton("重试") { di, i -> hwInit() }
            .setNegativeButton("退出") { di, i -> System.exit(0) }
            .create()
            .show()
    }


    /**
     * Runs on the main thread after the Timer posts it; paused is checked again because onPause
     * may run between the post and the run.
     */
    private val tickMethod = Runnable {
        if (paused) {
            return@Runnable
        }
        AdMgr.tickBanner()
    }

    /**
     * Sets the Unity target for showBigNativeAd and for reward messages from checkResumeAd, so
     * Unity should call it before either is used.
     */
    fun setHostInfo(hostName: String, methodName: String) {
        csObjName = hostName
        csMethodName = methodName
    }

    fun setHostInfoIAP(hostName: String, methodName: String) {
        csObjNameIAP = hostName
        csMethodNameIAP = methodName
    }

    fun setPaidUser(bPaid: Boolean) {
        mIsPaidUser = bPaid
    }

    override fun onResume() {
        if (Strategy.bHwHasInit) {
            Games.getBuoyClient(this).showFloatWindow()
            // Fetches the player again on every resume until one fetch has succeeded.
            if (!bGetCurPlayerSuccess) {
                getCurrentPlayer()
            }
        }
        super.onResume()
        // Cleared only after super.onResume, so banner ticks start again once the activity has
        // resumed.
        paused = false
    }

    override fun onPause() {
        if (Strategy.bHwHasInit) {
            Games.getBuoyClient(this).hideFloatWindow()
        }
        super.onPause()
        // While true, the Timer posts no banner ticks and tickMethod returns early.
        paused = true
    }

    override fun onDestroy() {
        super.onDestroy()
        // A cancelled Timer cannot be scheduled again; each new activity instance creates its own
        // Timer when it is constructed.
        timer.cancel()
    }

    fun setAdRemove(flag: Boolean) {
        MyLog.info("===>setAdRemove  flag:$flag");
        // Uses gActivity rather than this, so it runs on the activity most recently created.
        gActivity!!.runOnUiThread {
            adRemoved = flag
            SharedInfoService.getInstance(gActivity).SetAdRemoved(flag)
        }
    }

    fun report(key: String) {
        MyLog.info("[Android] report $key")
        // The one-argument overload sends an empty string as the event value.
        runOnUiThread { ReportMgr.getInstance().CustomEvent(key, "") }
    }

    fun report(key: String, value: String) {
        MyLog.info("[Android] report $key")
        runOnUiThread { ReportMgr.getInstance().CustomEvent(key, value) }
    }

    fun initAds() {
        MyLog.info("[Android] initAds Called!")
        // instance() needs onCreate to have run, or the !! throws inside the posted block.
        runOnUiThread { AdMgr.initSDK(instance()) }
    }

    fun showVideoAd(reason: String) {
        runOnUiThread {
            val video = SingleVideoAd.GetInstance()
            // If PlayVideo returns false, no video plays and the user sees a short toast.
            if (!video.PlayVideo(reason)) {
                Toast.makeText(this, "视频还未准备好,请稍后重试!", Toast.LENGTH_SHORT).show()
            }
        }
    }

    fun showBigNativeAd() {
        // Sends the literal "_check_banner_" to Unity using the stored host names; with
        // setHostInfo not called, both names are empty.
        UnityPlayer.UnitySendMessage(csObjName, csMethodName, "_check_banner_")
    }

    fun hideBigNativeAd() {
    }

    fun showSingleDialogAd() {
        if (isInExam) return
        MyLog.info("[Android] showSingleDialogAd")
        // Passes true, while showDialogAd passes false for the same AdMgr call; both hide methods
        // call the same hideDialogAd.
        runOnUiThread { AdMgr.showDialogAd(true) }
    }

    fun hideSingleDialogAd() {
        if (isInExam) return
        MyLog.info("[Android] hideSingleDialogAd")
        runOnUiThread { AdMgr.hideDialogAd() }
    }

    fun showDialogAd() {
        if (isInExam) return
        MyLog.info("[Android] showDialogAd")
        runOnUiThread { AdMgr.showDialogAd(false) }
    }

    fun hideDialogAd() {
        if (isInExam) return
        MyLog.info("[Android] hideDialogAd")
        runOnUiThread { AdMgr.hideDialogAd() }
    }

    fun showBanner() {
        MyLog.info("[Android] showBanner")
        runOnUiThread { AdMgr.showBanner() }
    }

    fun hideBanner() {
        MyLog.info("[Android] hideBanner")
        runOnUiThread { AdMgr.hideBanner() }
    }

    fun gameRefreshCPAds(): Int {
        return 0
    }

    fun passLevelAds(): Int {
        return 0
    }

    fun nextLevelCPAds(): Int {
        return 0
    }

    fun nextLevelCPAdsStart(): Int {
        return 0
    }

    fun iconAds(): Int {
        return 0
    }

    fun moreGames() {
        runOnUiThread { AdMgr.moreGames() }
    }

    /**
     * Exits only on two presses within 2000 ms. Example: a press at t=10000 shows the toast and
     * stores 10000; a press at 11500 gives a gap of 1500, which is not over 2000, so the game
     * finishes and exits; a press at 12500 instead gives 2500, showing the toast again and storing
     * 12500.
     */
    fun xxBackPressed() {
        MyLog.info("androidBackPressed called!")
        runOnUiThread {
            val curTime = System.currentTimeMillis()
            if (curTime - lastBackTimeMs > 2000) {
                Toast.makeText(this, "再次返回退出游戏!", Toast.LENGTH_SHORT).show()
                lastBackTimeMs = curTime
            } else {
                MyLog.info("退出游戏")
                this.finish()
                System.exit(0)
            }
        }
    }

    fun gotoYinsiActivity() {
        val intent = Intent(this, PrivacyPolicyActivity::class.java)
        this.startActivity(intent)
    }

    fun gotoFuwuxieyiActivity() {
        val intent = Intent(this, TermsActivity::class.java)
        this.startActivity(intent)
    }

    fun log(msg: String) {
    }

    fun logPassLevelCount() {
    }

    fun checkResumeAd() {
        MyLog.info("-------------------checkResumeAd 1111")
        // Handles two pending flags on the UI thread. The reward flag is cleared even when no host
        // is set, and in that case the reason is dropped without being sent. The resume flag is
        // cleared whether or not the ad was launched. adClicked is reset every time.
        runOnUiThread {
            if (hasVideoReward) {
                hasVideoReward = false
                if (csObjName.isNotEmpty()) {
                    val reason = SingleVideoAd.GetInstance().GetReason()
                    MyLog.info("请求unity给与奖励:$reason")
                    UnityPlayer.UnitySendMessage(csObjName, csMethodName, reason)
                    // Clearing the reason after sending stops the same reward from being sent
                    // again on a later call.
                    SingleVideoAd.GetInstance().SetReason("")
                }
            }
            if (hasResumeAd) {
                MyLog.info("====== 播放回到游戏的插屏....")
                if (!adRemoved) {
                    val intent = Intent(this, HwInitActivity::class.java)
                    // NEW_TASK is added to the launch intent, and the ResumeAd extra is set to
                    // true.
                    intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                    intent.putExtra("ResumeAd", true)
                    startActivity(intent)
                }
                hasResumeAd = false
            }
            // 重置广告点击标识
            App.instance().adClicked = false
        }
    }

    fun showInterVideoAd() {
    }

    fun showNextLevelAd() {
    }

    /**
     * Returns true whenever Strategy.isCrazyAd() is true, whatever the real sign-in state.
     */
    fun isHWLogin(): Boolean {
        //华为登录
        if (Strategy.isCrazyAd()) {
            return true
        }
        return bHwLoginOk
    }

    fun getBannerPercentToggle(): Int {
        // These four getters only pass through values from App's server config.
        return App.instance().serverCfg.getBannerPercentToggle()
    }

    fun getBannerAdsStartLevel(): Int {
        return App.instance().serverCfg.getBannerAdsStartLevel()
    }

    fun getCpAdsPercentToggle(): Int {
        return App.instance().serverCfg.getCpAdsPercentToggle()
    }

    fun getCpAdsStartLevel(): Int {
        return App.instance().serverCfg.getCpAdsStartLevel()
    }

    fun toSetUnityAboutVideoRate(){
        val url = "https://cdn.example/config/video_rate.json"
        // Fetches the config asynchronously and always sends Unity a value on the UI thread. The
        // rate is sent only when nextLevelAd is "1"; otherwise "0" is sent. Example: with
        // nextLevelAd "1" and nextLevelAdProbability "30", Unity gets "30". If the probability
        // field is missing, open is already "1" but the rate stays "0", so "0" is sent. Bad JSON
        // leaves open at "0".
        MyHttp.asyncGet(url) { bSuccess, json ->
            if(bSuccess){
                runOnUiThread {
                    var open = "0"
                    var rate = "0"
                    try {
                        val res = JSONObject(json)

                        open = res.getString("nextLevelAd")
                        rate = res.getString("nextLevelAdProbability")
                        MyLog.info("获取 成功")
                    } catch (e: Exception) {
                        e.printStackTrace()
                        MyLog.info("获取 失败:" + e.message)
                    }
                    MyLog.info("获取 open:$open rate:$rate")
                    if (open == "1"){
                        UnityPlayer.UnitySendMessage("DontDestroy", "AndroidSetVideoRate", rate)
                    }else{
                        UnityPlayer.UnitySendMessage("DontDestroy", "AndroidSetVideoRate", "0")
                    }

                }
            }else{
                runOnUiThread {
                    Toast.makeText(this, "网络请求失败", Toast.LENGTH_SHORT).show()
                    UnityPlayer.UnitySendMessage("DontDestroy", "AndroidSetVideoRate", "0")
                }
            }
        }
    }

    /**
     * Set only in getCurrentPlayer's success listener; onResume keeps retrying while it is false.
     */
    var bGetCurPlayerSuccess = false

    /**
     * Request code that onActivityResult matches to route the sign-in screen's result.
     */
    private val SIGN_IN_INTENT = 3000

    /**
     * Does nothing before init finishes; after that it signs in only when Strategy.isNoPrivacy()
     * returns false.
     */
    private fun checkHwLogin() {
        if (Strategy.bHwHasInit == false) {
            MyLog.info("华为初始化还未完成")
            return
        }

        if (false == Strategy.isNoPrivacy()) {
            MyLog.info("===================开始华为登陆!")
            signIn()
        } else {
            MyLog.info("===================hw不需要登陆!")
        }
    }

    /**
     * Invoke the silent sign-in API to attempt sign-in.
     */
    fun signIn() {
        val service = AccountAuthManager.getService(this, getHuaweiIdParams())
        val task = service.silentSignIn()
        // Also called when the login overlay is tapped. Success hides the overlay, updates
        // SignInCenter and fetches the player.
        task.addOnSuccessListener { authHuaweiId -> // Sign-in is successful, and the authHuaweiId
            // will be obtained.
            bHwLoginOk = true
            removeLoginLayer()
            MyLog.info("signIn success")
            MyLog.info("display:" + authHuaweiId.displayName)
            SignInCenter.get().updateAuthAccount(authHuaweiId)
            getCurrentPlayer()
        }.addOnFailureListener { e -> // Sign-in failed. An exception will be returned. In this case,
            // you need to call the getSignInIntent() method to display the authorization screen.
            if (e is ApiException) {
                MyLog.info("signIn failed:" + e.statusCode)
                MyLog.info("start getSignInIntent")
                signInNewWay()
            }
        }
    }

    /**
     * Account auth parameters for game sign-in, requesting the ID.
     *
     * @return AccountAuthParams
     */
    private fun getHuaweiIdParams(): AccountAuthParams {
        // Adds the ID request to the default game sign-in parameters; signIn and signInNewWay both
        // use it.
        return AccountAuthParamsHelper(AccountAuthParams.DEFAULT_AUTH_REQUEST_PARAM_GAME)
            .setId()
            .createParams()
    }


    /**
     * Start the sign-in screen with the intent from getSignInIntent(); the result arrives in onActivityResult().
     */
    private fun signInNewWay() {
        val service = AccountAuthManager.getService(this, getHuaweiIdParams())
        // The result comes back to onActivityResult with SIGN_IN_INTENT as its request code.
        startActivityForResult(service.signInIntent, SIGN_IN_INTENT)
    }

    /**
     * Pass the result of the sign-in screen to handleSignInResult().
     *
     * @param requestCode requestCode
     * @param resultCode  resultCode
     * @param data        Intent
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Other request codes are only logged and get no sign-in handling.
        if (SIGN_IN_INTENT == requestCode) {
            handleSignInResult(data)
        } else {
            MyLog.info("unknown requestCode in onActivityResult")
        }
    }

    /**
     * Check the sign-in result. On success the player info is fetched; on failure the login layer is shown.
     *
     * @param data Intent
     */
    private fun handleSignInResult(data: Intent?) {
        // Returning early here, and for an empty result, adds no login layer, so only a non-zero
        // status code shows the overlay.
        if (data == null) {
            MyLog.info("signIn inetnt is null")
            return
        }

        val jsonSignInResult = data.getStringExtra("HUAWEIID_SIGNIN_RESULT")
        if (TextUtils.isEmpty(jsonSignInResult)) {
            MyLog.info("SignIn result is empty")
            return
        }

        try {
            val signInResult = AccountAuthResult().fromJson(jsonSignInResult)
            // Status code 0 counts as success and follows the same steps as a silent sign-in
            // success.
            if (0 == signInResult.status.statusCode) {
                bHwLoginOk = true
                removeLoginLayer()
                MyLog.info("222 Sign in success.")
                MyLog.info("Sign in result: ${signInResult.toJson()}")
                SignInCenter.get().updateAuthAccount(signInResult.account)
                // Fetch the basic player information, such as the nickname.
                getCurrentPlayer()
            } else {
                MyLog.info("222 Sign in failed: ${signInResult.status.statusCode}")
                addLoginLayer()
            }
        } catch (e: JSONException) {
            // A JSON parsing failure is only logged; no flag or overlay changes.
            MyLog.info("Failed to convert json from signInResult.")
        }
    }

    private fun getCurrentPlayer() {
        val client = Games.getPlayersClient(this)
        val getCurrentPlayerTask = client.getCurrentPlayer()
        // Stores the display name and player ID for the playerName and playerId getters, and marks
        // the fetch as done so onResume stops retrying.
        getCurrentPlayerTask.addOnSuccessListener { player ->
            bGetCurPlayerSuccess = true
            val openId = player.getOpenId()
            val displayName = player.getDisplayName()
            val openIdSign = player.getOpenIdSign()
            val playerId = player.getPlayerId()
            val signTs = player.getSignTs()
            val unionId = player.getUnionId()
            _playerName = player.getDisplayName()

            MyLog.info(
                "openId:" + openId + ",displayName:" + displayName
                        + ",openIdSign:" + openIdSign + ",playerId:" + playerId + ",signTs:" + signTs
                        + ",unionId:" + unionId
            )
            _playerId = playerId
        }
            .addOnFailureListener { e ->
            if (e is ApiException) {
                MyLog.info("rtnCode:" + e.statusCode)
                // On 7002, the same code hwInit answers with the network dialog, this calls itself
                // again straight away; other failure codes are only logged.
                if (e.statusCode == 7002) {
                    getCurrentPlayer()
                }
            }
        }
    }


    /**
     * Places R.layout.blank full-screen over the Unity content, where it catches taps; each tap
     * sets bLoginClicked and calls signIn again.
     */
    private fun addLoginLayer() {
        if (null == view_login) {
            val inflater = LayoutInflater.from(this)
            view_login = inflater.inflate(R.layout.blank, null)
            val fl = LinearLayout.LayoutParams(
                LinearLayout.LayoutParams.MATCH_PARENT,
                LinearLayout.LayoutParams.MATCH_PARENT
            )
            addContentView(view_login, fl)
            view_login!!.setOnClickListener {
                bLoginClicked = true
                signIn()
            }
        }
    }

    private fun removeLoginLayer() {
        // Does nothing if the overlay was never created; when it was, GONE removes it from layout
        // as well as from view.
        view_login?.visibility = View.GONE
    }

    /**
     * Call the checkAppUpdate API to determine the new version exists and complete the update.
     */
    private fun checkUpdate() {
        val appUpdateClient = JosApps.getAppUpdateClient(this)
        // Uses the callback built in onCreate to receive the update check's result.
        appUpdateClient.checkAppUpdate(this, callback)
    }

    /**
     * Prompt to update HMS Core: confirming runs the init again, cancelling finishes the activity.
     */
    private fun tipUpdateSDK() {
        // The prompt cannot be cancelled, so the back key cannot dismiss it.
        val dialogTip = AlertDialog.Builder(this)
            .setTitle("更新提示").setMessage("你需要更新HMS CORE才能进入游戏，点击确认更新，点击取消退出游戏")
            .setPositiveButton("确认") { dialog, which -> hwInit() }
            .setNegativeButton(
                "取消"
            ) { dialog, which -> this@CusActivity.finish() }
            .setCancelable(false)
            .create()
        dialogTip.show()
    }

    var mAdStatistics = AdStatistics()

}
