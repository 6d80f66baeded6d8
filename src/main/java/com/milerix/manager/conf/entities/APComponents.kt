/*
 * Groups the per-feature configuration sections that Gson reads from one JSON object, with one
 * property per key. Each property starts as a fresh default instance. When a key is absent from
 * the JSON, that section keeps its defaults instead of being null.
 */
package com.milerix.manager.conf.entities

import com.milerix.manager.conf.entities.device.APComponentDevice
import com.milerix.manager.conf.entities.feedback.APComponentFeedback
import com.milerix.manager.conf.entities.log.APComponentLog
import com.milerix.manager.conf.entities.note.APComponentNote
import com.google.gson.annotations.SerializedName

/**
 * The sections are declared with val, so Kotlin code holding an instance cannot replace a section.
 * The var fields inside each section can still be changed.
 */
class APComponents {
    @SerializedName("interstitial")
    val interstitial: APComponentInterstitial = APComponentInterstitial()

    @SerializedName("poll")
    val poll: APComponentPoll = APComponentPoll()

    @SerializedName("location")
    val location: APComponentLocation = APComponentLocation()

    @SerializedName("push")
    val push: APComponentPush = APComponentPush()

    @SerializedName("device")
    val device: APComponentDevice = APComponentDevice()

    @SerializedName("crash")
    val crash: APComponentCrash = APComponentCrash()

    @SerializedName("version")
    val version: APComponentVersion = APComponentVersion()

    @SerializedName("note")
    val note: APComponentNote = APComponentNote()

    @SerializedName("stat")
    val stat: APComponentStat = APComponentStat()

    @SerializedName("dialog")
    val dialog: APComponentDialog = APComponentDialog()

    @SerializedName("log")
    val log: APComponentLog = APComponentLog()

    @SerializedName("feedback")
    val feedback: APComponentFeedback = APComponentFeedback()

    /**
     * The annotation decides which JSON key is read, so the property can be renamed without
     * changing the wire format.
     */
    @SerializedName("text_manager")
    val textManager: APComponentTextManager = APComponentTextManager()
}
