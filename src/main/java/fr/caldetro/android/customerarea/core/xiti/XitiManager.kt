/*
 * Wraps the AT Internet tracker to send page views and touch actions, each tagged with the visitor
 * identifier and a level-2 value taken from a customer profile. A configTracker overload must run
 * before anything is sent, because every send does nothing while no tracker exists. The overloads
 * that take a Context set up the tracker themselves on first use. The tag-only overloads read the
 * profile from the stored session, which only the two-argument configTracker sets.
 */
package fr.caldetro.android.customerarea.core.xiti

import android.content.Context

import com.atinternet.tracker.Hit
import com.atinternet.tracker.ParamOption
import com.atinternet.tracker.Tracker

import fr.caldetro.android.customerarea.core.common.models.Profile
import fr.caldetro.android.customerarea.core.common.models.enums.MarketTypeEnum
import fr.caldetro.android.customerarea.core.common.session.UserSession
import fr.caldetro.android.customerarea.core.utils.SecurityUtils

import java.util.HashMap

class XitiManager {
    private var tracker: Tracker? = null
    private var mUserSession: UserSession? = null

    /**
     * This is the only place that stores the session; if it never runs, sendPage(tag) and
     * sendAction(tag) send with a null profile and so carry no visitor or level-2 data.
     */
    fun configTracker(context: Context, userSession: UserSession) {
        mUserSession = userSession
        configTracker(context)
    }

    fun configTracker(context: Context) {
        tracker = Tracker(context, getConfiguration())
    }

    private fun getConfiguration(): HashMap<String, Any> {
        return hashMapOf(
            "logSSL" to SecurityUtils.decrypt("",""),
            "site" to SecurityUtils.decrypt("", ""),
            "secure" to true,
            "persistIdentifiedVisitor" to false
        )
    }

    fun sendPage(tag: String) {
        send(XitiTagType.PAGE, tag, mUserSession?.currentProfile)
    }

    fun sendPage(
        tag: String,
        profile: Profile?
    ) {
        send(XitiTagType.PAGE, tag, profile)
    }

    /**
     * Sends the page tag from a screen; a manager not configured yet is configured from the
     * screen's context first.
     */
    fun sendPage(context: Context?, tag: String) {
        configureIfNeeded(context)
        sendPage(tag)
    }

    fun sendAction(tag: String) {
        send(XitiTagType.ACTION, tag, mUserSession?.currentProfile)
    }

    fun sendAction(
        tag: String,
        profile: Profile?
    ) {
        send(XitiTagType.ACTION, tag, profile)
    }

    /**
     * Sends the action tag from a screen; a manager not configured yet is configured from the
     * screen's context first.
     */
    fun sendAction(context: Context?, tag: String) {
        configureIfNeeded(context)
        sendAction(tag)
    }

    private fun configureIfNeeded(context: Context?) {
        // An existing tracker is never replaced, and a null context with no tracker leaves it
        // unset, so the send that follows is dropped; the application context is preferred over
        // the screen's own context when it is available.
        if (tracker == null && context != null) {
            configTracker(context.applicationContext ?: context)
        }
    }

    private fun send(type: XitiTagType, tag: String, profile: Profile?) {
        // Screens, Gestures and the level-2 Context are built from this tracker, since run makes
        // it the receiver.
        tracker?.run {
            // The identifier is cleared before every hit, so a hit with no profile, or for a
            // profile whose xitiId is null or blank, does not carry an identifier set by an
            // earlier hit.
            unsetParam(Hit.HitParam.VisitorIdentifierText.stringValue())

            profile?.let {
                if (!it.xitiId.isNullOrBlank()) {
                    setParam(
                        Hit.HitParam.VisitorIdentifierText.stringValue(),
                        it.xitiId,
                        ParamOption().setEncode(true)
                    )
                    setParam(Hit.HitParam.VisitorCategory.stringValue(), "")
                }

                // This runs for any non-null profile, including one without a xitiId.
                Context().level2 = getLevel2(it)
            }

            when (type) {
                XitiTagType.PAGE -> Screens().add(tag).sendView()
                XitiTagType.ACTION -> Gestures().add(tag).sendTouch()
            }
        }
    }

    private fun getLevel2(profile: Profile) : String {
        // Private banking takes priority over the market: a private-bank profile whose market is
        // CLI gets LEVEL_2_PRIVATE_BANK, not LEVEL_2_CLI; markets other than CLI and CLA fall to
        // the else branch.
        return if (profile.isPrivateBank) LEVEL_2_PRIVATE_BANK else getLevel2FromMarket(profile)
    }

    private fun getLevel2FromMarket(profile: Profile) : String {
        return when (profile.marketChoice) {
            MarketTypeEnum.CLI -> LEVEL_2_CLI
            MarketTypeEnum.CLA -> LEVEL_2_CLA
            else -> ""
        }
    }

    enum class XitiTagType {
        PAGE, ACTION
    }

    private companion object {
        private const val LEVEL_2_CLI = "1"
        private const val LEVEL_2_CLA = "2"
        private const val LEVEL_2_PRIVATE_BANK = "4"
    }
}
