/*
 * Provides helpers that add or replace support-library fragments in a container. Each helper first
 * asks isOpenFragment about the fragment's tag, and proceeds only when that check passes. It then
 * attaches arguments and a target fragment, optionally records a back-stack entry, and commits.
 * The class extends Act_Base, and each of its init overrides throws when called.
 */
package com.prilalor.custom_control.common_controls

import android.annotation.SuppressLint
import android.app.Activity
import android.os.Bundle
import android.support.v4.app.Fragment
import android.support.v4.app.FragmentActivity

import com.prilalor.activity.Act_Base

@SuppressLint("Registered")
class FragmentHandler : Act_Base() {
    override fun initComponent() {

        TODO("not implemented")
    }

    override fun initToolbar() {

        TODO("not implemented")
    }

    override fun initIds() {
        TODO("not implemented")
    }

    override fun initListeners() {
        TODO("not implemented")
    }

    override fun initData() {
        TODO("not implemented")
    }

    fun addFragment(activity: Activity, frameId: Int, fragment: Fragment, fragmentToTarget: Fragment?, bundle: Bundle?, isAddToBackStack: Boolean, tag: String, requestcode: Int, animationType: ANIMATION_TYPE)  {
        // The passed activity must be a FragmentActivity or the cast throws, and a given bundle
        // replaces any arguments already on the fragment.
        if (isOpenFragment(tag)) {
            val transaction = (activity as FragmentActivity).supportFragmentManager.beginTransaction()

            if (bundle != null) {
                fragment.arguments = bundle
            }
            if (fragmentToTarget != null) {
                fragment.setTargetFragment(fragmentToTarget, requestcode)
            }
            if (isAddToBackStack) {
                // The back-stack entry is named by the tag, so it can later be popped by that
                // name.
                transaction.addToBackStack(tag)
            }
            transaction.add(frameId, fragment, tag)
            // commit() schedules the transaction rather than running it immediately.
            transaction.commit()
        }
    }


    fun replaceFragment(activityt: Activity, frameId: Int, fragment: Fragment, fragmentToTarget: Fragment?, bundle: Bundle?, isAddToBackStack: Boolean, tag: String, requestCode: Int, animationType: ANIMATION_TYPE) {
        if (isOpenFragment(tag)) {
            val transaction = (activityt as FragmentActivity).supportFragmentManager.beginTransaction()

            if (bundle != null) {
                fragment.arguments = bundle
            }
            if (fragmentToTarget != null) {
                fragment.setTargetFragment(fragmentToTarget, requestCode)
            }
            if (isAddToBackStack) {
                transaction.addToBackStack(tag)
            }
            // replace removes the fragments currently in the frameId container before adding this
            // one.
            transaction.replace(frameId, fragment, tag)
            transaction.commit()
        }
    }

    enum class ANIMATION_TYPE {
        SLIDE_UP_TO_DOWN,
        SLIDE_DOWN_TO_UP,

        SLIDE_LEFT_TO_RIGHT,
        SLIDE_RIGHT_TO_LEFT,
        NONE,
        SLIDE_LEFT_RIGHT
    }

    /**
     * for check fragment name to handle multiple fragment
     *
     * @param fragmentName tag of the fragment to look up
     * @return true if the fragment is visible or no fragment has this tag
     */
    fun isOpenFragment(fragmentName: String): Boolean {
        try {
            // The lookup uses this handler's own fragment manager; when nothing has the tag, the
            // !! throws and the catch returns true.
            val alreadyOpenFragment = supportFragmentManager.findFragmentByTag(fragmentName)!!
            if (alreadyOpenFragment.isVisible) {
                return true
            }
        } catch (e: Exception) {
            return true
        }

        // This branch is reached only when a fragment with the tag exists but is not visible, so
        // the add or replace is skipped.
        return false
    }
}
